package f;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Stand-in for the AppCompat activity base. i() returns the back dispatcher, whose a(owner,
 * callback) adds a callback that Back runs instead of finishing the activity.
 */
public class h extends Activity {

    public final BackDispatcher backDispatcher = new BackDispatcher();

    public final BackDispatcher i() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (backDispatcher.callbacks.isEmpty()) {
            super.onBackPressed();
        } else {
            // The callback added last handles Back
            backDispatcher.callbacks.get(backDispatcher.callbacks.size() - 1).run();
        }
    }

    public static final class BackDispatcher {
        public final ArrayList<Runnable> callbacks = new ArrayList<>();

        /**
         * Ignores owner; AndroidX ties the callback to the owner's lifecycle, removing it on
         * destroy.
         */
        public final void a(Object owner, Runnable callback) {
            callbacks.add(callback);
        }
    }
}
