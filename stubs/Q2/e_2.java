package Q2;

import shared.NodePath;

/**
 * Stand-in for the cloud database client's path as the ranking screen names it.
 */
public final class e_2 extends NodePath {

    public e_2(String path) {
        super(path);
    }

    public final int size() {
        return keys.size();
    }
}
