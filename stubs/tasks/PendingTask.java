package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's task: listeners added before or after it completes run once,
 * on their executor.
 */
public final class PendingTask {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Exception error;

    public interface SuccessListener {
        void onSuccess(Object result);
    }

    public interface FailureListener {
        void onFailure(Exception error);
    }

    public final void addSuccessListener(Executor executor, SuccessListener listener) {
        whenComplete(executor, () -> {
            if (error == null) {
                // Always passes null, whereas a real task hands success listeners the result it
                // was completed with.
                listener.onSuccess(null);
            }
        });
    }

    public final void addFailureListener(Executor executor, FailureListener listener) {
        whenComplete(executor, () -> {
            if (error != null) {
                listener.onFailure(error);
            }
        });
    }

    private synchronized void whenComplete(Executor executor, Runnable work) {
        if (complete) {
            executor.execute(work);
        } else {
            waiting.add(() -> executor.execute(work));
        }
    }

    /** A null error means success. */
    public final synchronized void complete(Exception error) {
        this.error = error;
        this.complete = true;
        for (Runnable work : waiting) {
            work.run();
        }
        waiting.clear();
    }
}
