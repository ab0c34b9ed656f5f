package work;

import query.ChildReference;

import tree.Node;

import validation.TaskPair;

/**
 * Stand-in for the cloud database client's queued repository work; action 9 sets a value.
 */
public final class RepoRunnable implements Runnable {
    public final ChildReference reference;
    public final Node value;
    public final TaskPair taskPair;
    public final int action;

    public RepoRunnable(ChildReference reference, Node value, TaskPair taskPair, int action, boolean merge) {
        this.reference = reference;
        this.value = value;
        this.taskPair = taskPair;
        this.action = action;
    }

    @Override
    public final void run() {
        // This stub writes the value whatever `action` holds, and `merge` is dropped, while the
        // client's queued work does what its action names.
        reference.repository.write(reference.path, value, taskPair.bridge);
    }
}
