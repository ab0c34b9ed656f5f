package clouddb;

import shared.NodePath;

/**
 * Stand-in for the cloud database client's entry point. It hands out references into the one
 * in-memory store that L2.e_2 queries.
 */
public final class DatabaseProvider {
    private static final DatabaseProvider instance = new DatabaseProvider();

    public static DatabaseProvider getInstance() {
        return instance;
    }

    public final NodeReference getRootReference() {
        return new NodeReference(new NodePath(""), L2.e_2.a().repo);
    }
}
