/*
 * Handles taps on the info screen's link buttons: codes 0 to 3 each pass a fixed profile address
 * to InfoActivity.openUrl, and any other code finishes the activity.
 */
package ui;

import android.view.View;

import com.jalnotro.jonas.capibaragame.InfoActivity;

public final class InfoClickListener implements View.OnClickListener {
    public final int action;
    public final InfoActivity activity;

    public InfoClickListener(InfoActivity infoActivity, int action) {
        this.action = action;
        this.activity = infoActivity;
    }

    @Override
    public final void onClick(View view) {
        InfoActivity infoActivity = this.activity;
        switch (this.action) {
            case 0:
                infoActivity.openUrl("https://www.facebook.example/sampledev");
                return;
            case 1:
                infoActivity.openUrl("https://www.instagram.example/sampledev");
                return;
            case 2:
                infoActivity.openUrl("https://www.tiktok.example/@sampledev");
                return;
            case 3:
                infoActivity.openUrl("https://www.youtube.example/@sampledev");
                return;
            // Every code outside 0..3, not just one value, closes the screen.
            default:
                infoActivity.finish();
                return;
        }
    }
}
