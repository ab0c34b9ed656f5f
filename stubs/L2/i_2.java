package L2;

import L0.b_2;

import Q2.x_2;

/**
 * Stand-in for the cloud database client's queued work; action 1 adds an event registration to
 * the query's repository.
 */
public final class i_2 implements Runnable {
    public final b_2 query;
    public final x_2 registration;
    public final int action;

    public i_2(b_2 query, x_2 registration, int action) {
        this.query = query;
        this.registration = registration;
        this.action = action;
    }

    @Override
    public final void run() {
        query.i.register(registration);
    }
}
