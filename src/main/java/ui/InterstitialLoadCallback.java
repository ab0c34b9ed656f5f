package ui;

import adload.LoadCallback;

import aderror.LoadFailure;

import com.jalnotro.jonas.capibaragame.InicioActivity;
import com.google.android.gms.internal.ads.A6;

public final class InterstitialLoadCallback extends LoadCallback {
    public final InicioActivity activity;

    public InterstitialLoadCallback(InicioActivity inicioActivity) {
        this.activity = inicioActivity;
    }

    @Override
    public final void onLoadFailed(LoadFailure error) {
    }

    /**
     * The loaded object is handed the activity before mInterstitialReady is set. A failed load leaves the
     * flag unchanged.
     */
    @Override
    public final void onLoaded(Object ad) {
        InicioActivity inicioActivity = this.activity;
        ((A6) ad).b(inicioActivity);
        inicioActivity.mInterstitialReady = true;
    }
}
