package shared;

import java.util.ArrayList;

import tree.ChildKey;

/**
 * Stand-in for the cloud database client's path: its keys, parsed from a "/"-separated string.
 */
public class NodePath {
    public final ArrayList<ChildKey> keys = new ArrayList<>();

    public NodePath(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(new ChildKey(key));
            }
        }
    }

    public final ChildKey getBack() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder();
        for (ChildKey key : keys) {
            text.append('/').append(key.name);
        }
        return keys.isEmpty() ? "/" : text.toString();
    }
}
