package tasks;

import exec.MainThreadExecutor;

/**
 * Stand-in for the task library's executors.
 */
public final class MainExecutors {
    public static final MainThreadExecutor mainThread = new MainThreadExecutor();
}
