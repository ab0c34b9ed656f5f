/*
 * One Runnable class drives the timed parts of a round, branching on its action code: the
 * extra-life alert, the once-a-second round timer, the ad reward and the capybara spawns. The
 * timer and spawn branches repost the same instance, so the chain runs until its juegoActivo check
 * fails or its handler is cleared. The timer and the MainRunnable that follows a spawn go on
 * mainHandler, while spawns and their repeats go on spawnHandler.
 */
package ui;

import android.view.View;

import com.jalnotro.jonas.capibaragame.MainActivity;

public final class GameRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public GameRunnable(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                // Alerta de vida extra: MainRunnable 1 la oculta de nuevo
                if (!mainActivity.juegoActivo || mainActivity.vidasRestantes >= 5) {
                    return;
                }
                mainActivity.alertaImage.setVisibility(View.VISIBLE);
                mainActivity.alertaVisible = true;
                mainActivity.alertaHandler.postDelayed(new MainRunnable(mainActivity, 1), 3000);
                return;
            case 1:
                // Temporizador de la ronda: 60 s desde startTimeMillis
                if (!mainActivity.juegoActivo) {
                    return;
                }
                long restante = 60000L - (System.currentTimeMillis() - mainActivity.startTimeMillis);
                // Math.max keeps the display at 0 instead of going negative, and integer division
                // drops the fraction, so 15500 ms shows 15.
                mainActivity.timeText.setText("Tiempo: " + Math.max(restante, 0) / 1000);
                // Reaching zero ends the game and skips the repost, which breaks the chain.
                if (restante <= 0) {
                    mainActivity.showGameOver();
                    return;
                }
                // Each tick recomputes the time from startTimeMillis, so a late tick still shows
                // the correct remaining time.
                mainActivity.mainHandler.postDelayed(this, 1000);
                return;
            case 3:
                // Recompensa del anuncio: una vida más, 5 como máximo
                mainActivity.vidasRestantes = Math.min(mainActivity.vidasRestantes + 1, 5);
                mainActivity.updateHud();
                mainActivity.loadAd();
                return;
            // Code 2 and any code other than 0, 1 and 3 place a capybara.
            default:
                // Aparición del capibara en un lugar al azar dentro de gameLayout
                if (!mainActivity.juegoActivo) {
                    return;
                }
                // An unmeasured layout has width 0, so the bounds stay at least 1
                int anchoMax = Math.max(mainActivity.gameLayout.getWidth() - mainActivity.capybaraImage.getWidth(), 1);
                int altoMax = Math.max(mainActivity.gameLayout.getHeight() - mainActivity.capybaraImage.getHeight(), 1);
                // nextInt(n) returns 0 to n-1. With a 1000 px wide layout and a 200 px wide
                // capybara, x falls in 0 to 799, so the image stays inside the layout.
                mainActivity.capybaraImage.setX(mainActivity.random.nextInt(anchoMax));
                mainActivity.capybaraImage.setY(mainActivity.random.nextInt(altoMax));
                mainActivity.capybaraImage.setVisibility(View.VISIBLE);
                // With a spawnDelay of 2000, the MainRunnable 2 runs at 1000 ms and the next spawn
                // at 2000 ms.
                mainActivity.mainHandler.postDelayed(new MainRunnable(mainActivity, 2), mainActivity.spawnDelay / 2);
                // Spawns repost on spawnHandler, so stopRound's removeCallbacksAndMessages(null)
                // cuts the chain off.
                mainActivity.spawnHandler.postDelayed(this, mainActivity.spawnDelay);
                return;
        }
    }
}
