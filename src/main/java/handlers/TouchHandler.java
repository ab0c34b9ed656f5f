/*
 * Turns a touch on the game screen's background into a lost life, then refreshes the HUD and ends
 * the game when no lives remain.
 */
package handlers;

import android.view.MotionEvent;
import android.view.View;

import com.jalnotro.jonas.capibaragame.MainActivity;

public final class TouchHandler implements View.OnTouchListener {
    public final int action;
    public final MainActivity activity;

    public TouchHandler(int action, MainActivity mainActivity) {
        this.action = action;
        this.activity = mainActivity;
    }

    // Action 1: a tap on the background, beside the capybara, costs a life
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MainActivity mainActivity = this.activity;
        // Only the press-down of a gesture counts, so one tap costs exactly one life. Touches
        // while the round is stopped return false and are left unconsumed.
        if (event.getAction() != MotionEvent.ACTION_DOWN || !mainActivity.juegoActivo) {
            return false;
        }
        mainActivity.vidasRestantes--;
        mainActivity.updateHud();
        // Checking <= 0 rather than == 0 still ends the game if the count has already gone below
        // zero.
        if (mainActivity.vidasRestantes <= 0) {
            mainActivity.showGameOver();
        }
        return true;
    }
}
