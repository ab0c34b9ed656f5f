package nodes;

import tree.Node;

/**
 * Stand-in for the cloud database client's node factory.
 */
public final class NodeFactory {

    public static Node create(Object value, Node priority) {
        return new Node(value, priority);
    }
}
