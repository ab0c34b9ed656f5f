/*
 * A click listener that finishes the RankingActivity it was given, whatever view was clicked;
 * onClick does not read the stored action code.
 */
package handlers;

import android.view.View;

import com.jalnotro.jonas.capibaragame.RankingActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final RankingActivity activity;

    public ClickHandler(int action, RankingActivity rankingActivity) {
        this.action = action;
        this.activity = rankingActivity;
    }

    // Action 4: back to the home screen, which stays open under the ranking
    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
