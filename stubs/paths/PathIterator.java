package paths;

import java.util.Iterator;

import shared.NodePath;

/**
 * Stand-in for the cloud database client's iterator over a path's keys, first to last.
 */
public final class PathIterator implements Iterator<Object> {
    private final Iterator<?> keys;

    public PathIterator(NodePath path) {
        this.keys = path.keys.iterator();
    }

    @Override
    public final boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public final Object next() {
        return keys.next();
    }
}
