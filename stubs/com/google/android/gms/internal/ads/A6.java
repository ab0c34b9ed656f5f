package com.google.android.gms.internal.ads;

import adload.LoadCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import l1.f_2;

/**
 * Stand-in for the Google Mobile Ads interstitial. Loading reports a new ad on the main thread;
 * showing it opens a plain placeholder dialog that Back closes.
 */
public final class A6 {

    public static void a(Context context, String adUnitId, f_2 request, LoadCallback callback) {
        // Always reports a loaded ad, never onLoadFailed; the SDK fetches over the network and can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new A6()));
    }

    public final void b(Activity activity) {
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText("Anuncio");
        text.setPadding(48, 48, 48, 48);
        dialog.setContentView(text);
        dialog.show();
    }
}
