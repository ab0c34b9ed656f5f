/*
 * Keeps MainActivity.mRewardedAd in step with the latest load: it holds the loaded ad on success
 * and null on failure, and GameClickListener reads it before showing an ad.
 */
package ui;

import adload.LoadCallback;

import aderror.LoadFailure;

import com.jalnotro.jonas.capibaragame.MainActivity;

import x1.a_2;

public final class RewardedLoadCallback extends LoadCallback {
    public final MainActivity activity;

    public RewardedLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onLoadFailed(LoadFailure error) {
        this.activity.mRewardedAd = null;
    }

    @Override
    public final void onLoaded(Object ad) {
        // The cast throws if the loader hands over anything other than an a_2.
        this.activity.mRewardedAd = (a_2) ad;
    }
}
