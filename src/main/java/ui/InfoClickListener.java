package ui;

import android.view.View;

import com.jalnotro.jonas.capibaragame.InfoActivity;

/**
 * One listener class serves several buttons, and the action picks the behaviour.
 */
public final class InfoClickListener implements View.OnClickListener {
    public final int action;
    public final InfoActivity activity;

    public InfoClickListener(InfoActivity infoActivity, int i) {
        this.action = i;
        this.activity = infoActivity;
    }

    @Override
    public final void onClick(View view) {
        InfoActivity infoActivity = this.activity;
        // Actions 0 to 3 each open a fixed profile link. Any other value finishes the activity.
        switch (this.action) {
            case 0:
                int i = InfoActivity.DEFAULT_INDEX;
                infoActivity.openUrl("https://www.facebook.example/sampledev");
                return;
            case 1:
                int i2 = InfoActivity.DEFAULT_INDEX;
                infoActivity.openUrl("https://www.instagram.example/sampledev");
                return;
            case 2:
                int i3 = InfoActivity.DEFAULT_INDEX;
                infoActivity.openUrl("https://www.tiktok.example/@sampledev");
                return;
            case 3:
                int i4 = InfoActivity.DEFAULT_INDEX;
                infoActivity.openUrl("https://www.youtube.example/@sampledev");
                return;
            default:
                int i5 = InfoActivity.DEFAULT_INDEX;
                infoActivity.finish();
                return;
        }
    }
}
