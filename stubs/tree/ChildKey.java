package tree;

/**
 * Stand-in for the cloud database client's key of one path segment.
 */
public final class ChildKey {
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }
}
