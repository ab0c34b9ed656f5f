/*
 * Waits for the game area's first layout, so spawns are placed against measured sizes, and then
 * starts spawning if the activity asks for it.
 */
package ui;

import android.view.ViewTreeObserver;

import com.jalnotro.jonas.capibaragame.MainActivity;

/**
 * Runs once, on the first layout pass of the game area.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public LayoutReadyListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onGlobalLayout() {
        MainActivity mainActivity = this.activity;
        // The listener removes itself first, so it runs only once. Without this, every later
        // layout pass would call scheduleSpawn again.
        mainActivity.gameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Empezar con el capibara visible de inmediato
        if (mainActivity.empezarConCapibara) {
            mainActivity.scheduleSpawn();
        }
    }
}
