/*
 * Checks the game screen's rules end to end through Robolectric: lives and captures, level
 * progress and spawn speed, the 60-second round clock, pause, the bonus alert, and exit with saved
 * progress. Each test builds a fresh game with game(), acts through views, dialog buttons and
 * MainActivity's own fields, and reads the outcome from label texts, dialog titles and
 * preferences. Time passes only through idle(), which moves the main looper's clock; tests that
 * need a later moment shift startTimeMillis back instead of waiting. The dialog helpers always use
 * the latest dialog shown, so each call must follow the step that opened the wanted dialog.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.jonas.capibaragame.InicioActivity;
import com.jalnotro.jonas.capibaragame.MainActivity;
import com.jalnotro.jonas.capibaragame.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The game screen, opened from the home screen's New as a player would. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Goes through the home screen rather than starting MainActivity bare, so the game gets the
     * same intent the New button builds; the zero-length idle then runs main-looper work already
     * due, so the first checks see the screen fully set up.
     */
    private MainActivity game() {
        InicioActivity home = Robolectric.buildActivity(InicioActivity.class).setup().get();
        home.nuevoButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        MainActivity game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(Duration.ZERO);
        return game;
    }

    /**
     * Advances the main looper's clock by the span and runs every task falling due within it;
     * under Robolectric SystemClock moves with it, which the game's timers and tapBackground's
     * event time depend on.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static String text(MainActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Returns the dialog so a caller can check whether the click closed it, as the exit test does
     * with the No button.
     */
    private static Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    /**
     * The tests tell the Game Over, level-complete, pause and exit dialogs apart by this title
     * text alone.
     */
    private static String title() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tituloOverlay)).getText().toString();
    }

    // A tap in the corner of the game area away from the capybara
    private static void tapBackground(MainActivity game) {
        long now = SystemClock.uptimeMillis();
        // Picks the half away from the capybara's left edge: in a 1000-wide layout with the image
        // at x 700, 700 > 500 gives x = 1, while an image at x 200 gives x = 999; y follows the
        // same rule, so the tap lands in a far corner.
        float x = game.capybaraImage.getX() > game.gameLayout.getWidth() / 2f ? 1 : game.gameLayout.getWidth() - 1;
        float y = game.capybaraImage.getY() > game.gameLayout.getHeight() / 2f ? 1 : game.gameLayout.getHeight() - 1;
        game.gameLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void capybaraShowsAtRandomPlacesAndHidesAgain() {
        MainActivity game = game();
        assertEquals(View.VISIBLE, game.capybaraImage.getVisibility());
        assertEquals("Nivel: 1", text(game, R.id.levelText));
        // Both waits are halves of spawnDelay, so the check holds whatever the level's delay is:
        // hidden at the midpoint, shown again after a full delay.
        idle(Duration.ofMillis(game.spawnDelay / 2));
        assertEquals(View.INVISIBLE, game.capybaraImage.getVisibility());
        idle(Duration.ofMillis(game.spawnDelay / 2));
        assertEquals(View.VISIBLE, game.capybaraImage.getVisibility());
    }

    @Test
    public void tapsOnTheCapybaraCountCaptures() {
        MainActivity game = game();
        game.capybaraImage.performClick();
        // The 5 in the label is the capture count that ends a level, as the level-complete test
        // shows.
        assertEquals("Capturas: 1/5", text(game, R.id.captureText));
        game.capybaraImage.performClick();
        assertEquals("Capturas: 2/5", text(game, R.id.captureText));
    }

    @Test
    public void backgroundTapsCostLivesUntilGameOverAndRetryDropsALevel() {
        MainActivity game = game();
        // Lives start at 5 and each miss takes one: the first tap leaves 4 and the four in the
        // loop reach 0, which ends the round.
        tapBackground(game);
        assertEquals("Vidas: 4", text(game, R.id.livesText));
        for (int i = 0; i < 4; i++) {
            tapBackground(game);
        }
        assertFalse(game.juegoActivo);
        assertEquals("Game Over", title());
        // The left button is retry; from level 1 it keeps the level and refills lives to 5.
        click(R.id.botonIzquierdo);
        assertEquals("Nivel: 1", text(game, R.id.levelText));
        assertEquals("Vidas: 5", text(game, R.id.livesText));
        // Setting nivel and calling showGameOver directly reaches a level-3 loss without playing;
        // retry then drops to level 2 and clears the captures.
        game.nivel = 3;
        game.showGameOver();
        click(R.id.botonIzquierdo);
        assertEquals("Nivel: 2", text(game, R.id.levelText));
        assertEquals("Capturas: 0/5", text(game, R.id.captureText));
    }

    @Test
    public void theRoundEndsAfterSixtySeconds() {
        MainActivity game = game();
        // Moving the start time back fakes elapsed time: 30 s plus the 1 s idle is 31 s, so 60 −
        // 31 leaves 29; the second shift makes 62 s, past the 60 s limit.
        game.startTimeMillis -= 30000;
        idle(Duration.ofSeconds(1));
        assertEquals("Tiempo: 29", text(game, R.id.timeText));
        game.startTimeMillis -= 30000;
        idle(Duration.ofSeconds(1));
        assertEquals("Game Over", title());
    }

    @Test
    public void fiveCapturesCompleteTheLevelAndTheNextOneIsFaster() {
        MainActivity game = game();
        for (int i = 0; i < 5; i++) {
            game.capybaraImage.performClick();
        }
        assertFalse(game.juegoActivo);
        assertEquals("¡Nivel completado!", title());
        // Continuing moves to level 2, whose spawn delay is shorter at 1800 ms, and the round is
        // active again.
        click(R.id.botonIzquierdo);
        assertEquals("Nivel: 2", text(game, R.id.levelText));
        assertEquals(1800, game.spawnDelay);
        assertTrue(game.juegoActivo);
    }

    @Test
    public void levelTenLeadsToFastModeWhoseWinAsksForTheName() {
        MainActivity game = game();
        // Starting at level 10, a completed level continues into fast mode with a 980 ms delay,
        // where five more captures open the dialog holding the name field.
        game.nivel = 10;
        for (int i = 0; i < 5; i++) {
            game.capybaraImage.performClick();
        }
        click(R.id.botonIzquierdo);
        assertEquals(980, game.spawnDelay);
        for (int i = 0; i < 5; i++) {
            game.capybaraImage.performClick();
        }
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.nombreInput).isShown());
    }

    @Test
    public void theBonusAlertGivesALifeThroughTheRewardedAd() {
        MainActivity game = game();
        // One miss lowers lives to 4; after 5 s the alert is visible, and tapping it brings lives
        // back to 5 and removes the alert.
        tapBackground(game);
        idle(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, game.alertaImage.getVisibility());
        game.alertaImage.performClick();
        assertEquals("Vidas: 5", text(game, R.id.livesText));
        assertEquals(View.GONE, game.alertaImage.getVisibility());
    }

    @Test
    public void pauseStopsTheClockAndResumeGoesOnWithTheTimeLeft() {
        MainActivity game = game();
        // 10 s have passed when pause is pressed; the 90 s shift and the 5 s idle while paused
        // must not count and the capybara stays hidden, so after resume and 1 s the label reads 60
        // − 10 − 1 = 49.
        game.startTimeMillis -= 10000;
        game.findViewById(R.id.btnPausa).performClick();
        assertEquals("Pausa", title());
        game.startTimeMillis -= 90000;
        idle(Duration.ofSeconds(5));
        assertEquals("Pausa", title());
        assertEquals(View.INVISIBLE, game.capybaraImage.getVisibility());
        click(R.id.botonIzquierdo);
        idle(Duration.ofSeconds(1));
        assertEquals("Tiempo: 49", text(game, R.id.timeText));
    }

    @Test
    public void settingsRestartFromLevelOne() {
        MainActivity game = game();
        // The left button of the settings dialog restarts at level 1 even from level 4.
        game.nivel = 4;
        game.findViewById(R.id.btnSettings).performClick();
        click(R.id.botonIzquierdo);
        assertEquals("Nivel: 1", text(game, R.id.levelText));
    }

    @Test
    public void exitAndBackAskAndYesSavesAndGoesHome() {
        MainActivity game = game();
        // Back and the exit button open the same exit dialog; its right button is No, which closes
        // it and stays in the game.
        game.onBackPressed();
        assertEquals("Salir al Menú Principal", title());
        assertFalse(click(R.id.botonDerecho).isShowing());
        // One miss and one capture give known state to check after saving: 4 lives and 1 correct
        // tap.
        tapBackground(game);
        game.capybaraImage.performClick();
        game.nivel = 2;
        game.findViewById(R.id.btnSalir).performClick();
        // Yes saves the round, starts the home screen and finishes the game; a new home screen
        // then enables its resume button from what was saved.
        click(R.id.botonIzquierdo);
        assertEquals(InicioActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
        InicioActivity home = Robolectric.buildActivity(InicioActivity.class).setup().get();
        assertTrue(home.reanudarButton.isEnabled());
        assertEquals(4, game.prefs.getInt("vidasRestantes", 0));
        assertEquals(1, game.prefs.getInt("toquesCorrectos", 0));
        // No idle advances the clock after the game starts, so nearly the whole 60 s round, over
        // 59000 ms, is saved as remaining.
        assertTrue(game.prefs.getLong("pausaTiempoRestante", 0) > 59000);
    }
}
