package validation;

import tasks.CompletionSource;

/**
 * Stand-in for the cloud database client's completion listener that completes a task.
 */
public final class CompletionBridge {
    public final CompletionSource source;

    public CompletionBridge(CompletionSource source) {
        this.source = source;
    }

    public final void onComplete(Exception error) {
        source.task.complete(error);
    }
}
