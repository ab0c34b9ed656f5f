package tasks;

/**
 * Stand-in for the task library's completion source: the producer's side of its task.
 */
public final class CompletionSource {
    public final PendingTask task = new PendingTask();
}
