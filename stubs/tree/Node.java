package tree;

/**
 * Stand-in for the cloud database client's data node: a plain value with its priority.
 */
public final class Node {
    public final Object value;
    public final Node priority;

    public Node(Object value, Node priority) {
        this.value = value;
        this.priority = priority;
    }
}
