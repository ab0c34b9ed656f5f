package shared;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import tree.ChildKey;
import tree.Node;

import validation.CompletionBridge;

/**
 * Stand-in for the cloud database client's repository and its server: the data lives in memory
 * for the app's process, as nested maps, and the repository's work runs on the main thread.
 */
public class SyncRepository {
    public final HashMap<String, Object> root = new HashMap<>();

    public final void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    public static Object at(Object node, NodePath path) {
        for (ChildKey key : path.keys) {
            node = node instanceof Map ? ((Map) node).get(key.name) : null;
        }
        return node;
    }

    public final void write(NodePath path, Node value, CompletionBridge done) {
        Map<String, Object> parent = root;
        for (int i = 0; i < path.keys.size() - 1; i++) {
            parent = (Map<String, Object>) parent.computeIfAbsent(path.keys.get(i).name, key -> new HashMap<>());
        }
        if (value.value == null) {
            parent.remove(path.getBack().name);
        } else {
            parent.put(path.getBack().name, value.value);
        }
        // Completion comes at once, before listeners update; the client reports it after the
        // server acknowledges the write, after local events.
        done.onComplete(null);
        changed();
    }

    /** Called after every write. */
    protected void changed() {
    }
}
