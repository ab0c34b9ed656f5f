/*
 * Drives InicioActivity and InfoActivity under Robolectric through their buttons and the back key,
 * then checks the intents they start and the game screen they lead to. setup() takes each activity
 * through create, start and resume, so its views and listeners exist. Saved progress is seeded in
 * the JuegoCapibara shared preferences, which decides whether resume is enabled. Idling the main
 * looper runs posted work, such as the timer's first tick, before the checks that depend on it.
 */
package com.jalnotro.jonas.capibaragame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adutil.DialogAction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ui.DialogClickListener;

/** The home and info screens, used as a new player would from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static InicioActivity home() {
        return Robolectric.buildActivity(InicioActivity.class).setup().get();
    }

    /**
     * The shadow removes the intent it returns, so a second call gives the next started intent, or
     * null.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensWithBannerAndInterstitialAndResumeDisabled() {
        InicioActivity home = home();
        assertEquals("Anuncio", home.mAdView.getText().toString());
        // Resume starts disabled because no saved game has been seeded in this test.
        assertFalse(home.reanudarButton.isEnabled());
        // Idling runs the posted work that opens the interstitial dialog, which must then be
        // showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resumeOpensTheSavedGameWithItsTimeLeft() {
        // Seeds level 4, 2 lives, 3 captures and 15500 ms left under the keys a saved game uses.
        RuntimeEnvironment.getApplication().getSharedPreferences("JuegoCapibara", Context.MODE_PRIVATE).edit()
                .putInt("nivel", 4).putInt("vidasRestantes", 2).putInt("toquesCorrectos", 3)
                .putLong("pausaTiempoRestante", 15500).commit();
        InicioActivity home = home();
        assertTrue(home.reanudarButton.isEnabled());
        home.reanudarButton.performClick();
        // The game is built from the intent that home started, so the resume extras reach
        // MainActivity exactly as in the app.
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next(home)).setup().get();
        assertEquals("Nivel: 4", text(game, R.id.levelText));
        assertEquals("Vidas: 2", text(game, R.id.livesText));
        assertEquals("Capturas: 3/5", text(game, R.id.captureText));
        shadowOf(Looper.getMainLooper()).idle();
        // 15500 ms shows as 15 on the first tick, which proves the saved time is used rather than
        // a fresh 60 s.
        assertEquals("Tiempo: 15", text(game, R.id.timeText));
    }

    @Test
    public void newOpensTheGameAtLevelOneWithTheFullTime() {
        RuntimeEnvironment.getApplication().getSharedPreferences("JuegoCapibara", Context.MODE_PRIVATE).edit()
                .putInt("nivel", 4).putInt("vidasRestantes", 2).putInt("toquesCorrectos", 3)
                .putLong("pausaTiempoRestante", 15500).commit();
        InicioActivity home = home();
        home.nuevoButton.performClick();
        // The new-game button finishes the home screen, unlike ranking and info, which leave it
        // open.
        assertTrue(home.isFinishing());
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next(home)).setup().get();
        // The same save is seeded as in the resume test, yet the game starts at level 1 with 5
        // lives and no captures.
        assertEquals("Nivel: 1", text(game, R.id.levelText));
        assertEquals("Vidas: 5", text(game, R.id.livesText));
        assertEquals("Capturas: 0/5", text(game, R.id.captureText));
        shadowOf(Looper.getMainLooper()).idle();
        // substring(8) drops the eight-character "Tiempo: " prefix. Accepting 59 or more allows a
        // second to pass before the first tick.
        assertTrue(Integer.parseInt(text(game, R.id.timeText).substring(8)) >= 59);
    }

    @Test
    public void rankingAndInfoOpenTheirScreens() {
        InicioActivity home = home();
        home.findViewById(R.id.rankingButton).performClick();
        // Each click is checked straight after it, so next() reads that click's own intent.
        assertEquals(RankingActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.playButton).performClick();
        assertEquals(InfoActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void eachInfoButtonOpensItsLinkOrClosesTheScreen() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // Each button is paired by index with a word its link must contain. Its label must also
        // start with the first four letters of that word, so atrasButton's label must begin with
        // "face".
        String[] links = {"facebook", "instagram", "tiktok", "youtube"};
        int[] buttons = {R.id.atrasButton, R.id.compartirButton, R.id.calificanosButton, R.id.creditosButton};
        for (int i = 0; i < buttons.length; i++) {
            info.findViewById(buttons[i]).performClick();
            Intent intent = next(info);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().contains(links[i]));
            assertTrue(text(info, buttons[i]).toLowerCase().startsWith(links[i].substring(0, 4)));
        }
        // sitioWebButton closes the screen instead of opening a link.
        info.sitioWebButton.performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void backAsksAndYesLeavesWhileNoStays() {
        InicioActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // No dismisses the prompt, and home keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        // A second back press opens a new prompt, which is read again as the latest dialog.
        home.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the Yes handler run before the test checks that home is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void adDialogBranchesRunThroughTheirTypes() {
        AtomicInteger choice = new AtomicInteger();
        // Code 1 stores the pressed button index, here 2, in the AtomicInteger it holds.
        new DialogClickListener(1, choice).onClick(null, 2);
        assertEquals(2, choice.get());
        AtomicBoolean proceeded = new AtomicBoolean();
        // Code 2 runs the DialogAction's runnable on click.
        new DialogClickListener(2, new DialogAction(() -> proceeded.set(true))).onClick(null, 0);
        assertTrue(proceeded.get());
        InicioActivity home = home();
        // Code 3 starts a view intent for a fixed address from the activity it was given.
        new DialogClickListener(3, home).onClick(null, 0);
        assertEquals("https://support.google.com/dfp_premium/answer/7160685#push", next(home).getDataString());
    }
}
