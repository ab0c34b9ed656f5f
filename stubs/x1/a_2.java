package x1;

import adload.LoadCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import l1.f_2;

/**
 * Stand-in for the Google Mobile Ads rewarded ad. Loading reports a new ad on the main thread;
 * showing it has the user watch nothing and reports the reward at once.
 */
public final class a_2 {

    public static void a(Context context, String adUnitId, f_2 request, LoadCallback callback) {
        // Ignores all inputs and never fails, unlike a real network load.
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new a_2()));
    }

    public final void b(Activity activity, Runnable onReward) {
        onReward.run();
    }
}
