package adload;

import aderror.LoadFailure;

/**
 * Stand-in for the Google Mobile Ads load callback of full-screen ads.
 */
public abstract class LoadCallback {

    public abstract void onLoadFailed(LoadFailure error);

    public abstract void onLoaded(Object ad);
}
