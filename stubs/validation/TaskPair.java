package validation;

import tasks.PendingTask;

/**
 * Stand-in for the cloud database client's pair of a write's task and its completion listener.
 */
public final class TaskPair {
    public final PendingTask task;
    public final CompletionBridge bridge;

    public TaskPair(PendingTask task, CompletionBridge bridge) {
        this.task = task;
        this.bridge = bridge;
    }
}
