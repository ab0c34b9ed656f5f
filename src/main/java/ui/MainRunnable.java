/*
 * Runnable for MainActivity whose action code picks one task. Code 0 passes the activity and an
 * AdsInitListener of type 1 to MobileAds.a, code 1 hides the alert image, and any other code hides
 * the capybara image.
 */
package ui;

import android.view.View;

import com.jalnotro.jonas.capibaragame.MainActivity;
import com.google.android.gms.ads.MobileAds;

public final class MainRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainRunnable(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                MobileAds.a(mainActivity, new AdsInitListener(1));
                return;
            case 1:
                // Acts only while the alert is showing and the game is active; otherwise the alert
                // is left as it is.
                if (mainActivity.alertaVisible && mainActivity.juegoActivo) {
                    mainActivity.alertaImage.setVisibility(View.GONE);
                    mainActivity.alertaVisible = false;
                    return;
                }
                return;
            default:
                // INVISIBLE keeps the image's layout space, unlike the GONE used for the alert.
                mainActivity.capybaraImage.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
