package B;

import L0.b_2;

import clouddb.ValueListener;

import java.util.List;

/**
 * Stand-in for the cloud database client's value event registration (action 8), which hands the
 * query's children to its listener.
 */
public final class j_2 {
    public final int action;
    public final b_2 query;
    public final ValueListener listener;

    public j_2(int action, b_2 query, ValueListener listener, boolean keepSynced) {
        this.action = action;
        this.query = query;
        this.listener = listener;
    }

    public final void a(List<Object> children) {
        listener.onDataChange(children);
    }
}
