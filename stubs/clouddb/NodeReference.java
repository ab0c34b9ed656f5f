package clouddb;

import java.util.Random;

import query.ChildReference;

import shared.NodePath;
import shared.SyncRepository;

import tree.ChildKey;

import validation.KeyChars;

/**
 * Stand-in for the cloud database client's reference to a location.
 */
public final class NodeReference extends ChildReference {
    private static final Random random = new Random();

    public NodeReference(NodePath path, SyncRepository repository) {
        super(path, repository);
    }

    public final NodeReference child(String key) {
        return new NodeReference(new NodePath(path + "/" + key), repository);
    }

    /** A new child whose key starts with the time in 8 characters and ends with 12 random ones. */
    public final NodeReference pushChild() {
        char[] key = new char[20];
        long time = System.currentTimeMillis();
        for (int i = 7; i >= 0; i--) {
            key[i] = KeyChars.alphabet[(int) (time % 64)];
            time /= 64;
        }
        for (int i = 8; i < key.length; i++) {
            // Draws fresh random characters each call; the client increments the last ones within
            // a millisecond, keeping keys in push order.
            key[i] = KeyChars.alphabet[random.nextInt(64)];
        }
        return child(new String(key));
    }

    public final String getKey() {
        ChildKey back = path.getBack();
        return back == null ? null : back.name;
    }
}
