package Q2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import shared.SyncRepository;

/**
 * Stand-in for the cloud database client's repository as the ranking screen names it. Each
 * registration gets its query's result when it is added and again after every write.
 */
public final class g extends SyncRepository {
    public final ArrayList<x_2> registrations = new ArrayList<>();

    public final void i(Runnable work) {
        post(work);
    }

    public final void register(x_2 registration) {
        registrations.add(registration);
        deliver(registration);
    }

    @Override
    protected final void changed() {
        for (x_2 registration : registrations) {
            deliver(registration);
        }
    }

    /** Children in key order, then ordered by the index's child value, then limited. */
    private void deliver(x_2 registration) {
        V2.g params = registration.f.params;
        Object node = at(root, registration.f.a);
        List<Object> children = new ArrayList<>();
        if (node instanceof Map) {
            children.addAll(new TreeMap<>((Map<String, Object>) node).values());
        }
        if (params.g != null) {
            children.sort((x, y) -> compare(at(x, params.g.a), at(y, params.g.a)));
        }
        if (params.d()) {
            int count = Math.min(params.a, children.size());
            children = params.b == 1 ? children.subList(children.size() - count, children.size()) : children.subList(0, count);
        }
        registration.e.a(new ArrayList<>(children));
    }

    /**
     * Mixed or missing values compare as text here, unlike the client, which orders missing values
     * first, then booleans, numbers, strings and objects.
     */
    private static int compare(Object x, Object y) {
        if (x instanceof Number && y instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        return String.valueOf(x).compareTo(String.valueOf(y));
    }
}
