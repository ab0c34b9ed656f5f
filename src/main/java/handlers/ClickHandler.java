package handlers;

import android.view.View;

import com.jalnotro.jonas.capibaragame.RankingActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final RankingActivity activity;

    public ClickHandler(int i, RankingActivity rankingActivity) {
        this.action = i;
        this.activity = rankingActivity;
    }

    // Action 4: back to the home screen, which stays open under the ranking
    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
