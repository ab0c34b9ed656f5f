/*
 * Covers the score path end to end: winning a fast-mode round, filling in the registration,
 * writing to the store reached through L2.e_2.a().repo, and reading it back on the ranking screen,
 * including while that screen is open. Registration is driven either through the real dialog or by
 * calling RegisterClickListener directly on standalone views. Every test idles the main looper
 * after writing, so saves, toasts and ranking updates have run before the checks.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.jonas.capibaragame.InicioActivity;
import com.jalnotro.jonas.capibaragame.MainActivity;
import com.jalnotro.jonas.capibaragame.R;
import com.jalnotro.jonas.capibaragame.RankingActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.RegisterClickListener;

/** The ranking screen and the score registration, through the one in-memory store. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Before
    public void emptyStore() {
        // Both maps are emptied before each test, so nothing written by an earlier test is
        // counted.
        L2.e_2.a().repo.root.clear();
        L2.e_2.a().repo.registrations.clear();
    }

    private static MainActivity game() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("modo", "nuevo")).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds standalone name, checkbox and button views and calls the listener directly, skipping
     * the dialog. It then idles so the save and its toast finish.
     */
    private static void register(String name, long score, boolean rules) {
        MainActivity game = game();
        EditText nameField = new EditText(game);
        nameField.setText(name);
        CheckBox rulesCheck = new CheckBox(game);
        rulesCheck.setChecked(rules);
        Button button = new Button(game);
        new RegisterClickListener(game, nameField, rulesCheck, score, button, new Dialog(game)).onClick(button);
        idle();
    }

    private static RankingActivity ranking() {
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        idle();
        return ranking;
    }

    @Test
    public void aRoundWonInFastModeRegistersTheTimeLeftAndGoesHome() {
        MainActivity game = game();
        idle();
        // Fast mode with four captures makes the next tap the winning one. Moving the start back
        // 20 s leaves about 40000 ms as the score.
        game.modoRapidoCapibara = true;
        game.toquesCorrectos = 4;
        game.startTimeMillis -= 20000;
        game.capybaraImage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nombreInput)).setText("Ana");
        ((CheckBox) dialog.findViewById(R.id.reglasCheck)).setChecked(true);
        dialog.findViewById(R.id.confirmarButton).performClick();
        idle();
        // After saving, the player is sent back to the home screen.
        assertEquals(InicioActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Puntaje guardado", ShadowToast.getTextOfLatestToast());
        Map entry = (Map) L2.e_2.a().repo.root.values().iterator().next();
        assertEquals("Ana", entry.get("nombre"));
        long score = (Long) entry.get("tiempo");
        // The score is read from the clock at tap time, so it lands a few milliseconds under
        // 40000.
        assertTrue(score > 39000 && score <= 40000);
    }

    @Test
    public void theRankingShowsTheHighestTimesFirst() {
        // An empty store gives an empty list rather than an error.
        assertEquals(0, ranking().adapter.getCount());
        // The lower time is registered first, so the ranking order cannot come from insertion
        // order.
        register("Ana", 40000, true);
        register("Luis", 52000, true);
        RankingActivity ranking = ranking();
        String first = ((TextView) ranking.adapter.getView(0, null, ranking.listView)).getText().toString();
        // 52000 ms prints as 52.0 s in position 1, so the highest time leads.
        assertTrue(first, first.startsWith("1. Luis  52.0 s  "));
        assertEquals("Ana", ranking.adapter.getItem(1).nombre);
    }

    @Test
    public void theRankingKeepsTheTenHighestAndUpdatesWhileOpen() {
        // The ranking opens before any score exists, so its rows can only come from updates
        // received while it is open.
        RankingActivity ranking = ranking();
        for (int i = 1; i <= 12; i++) {
            register("Jugador" + i, i * 1000, true);
        }
        // Of the twelve scores from 1000 to 12000, only the ten highest remain, 12000 down to
        // 3000.
        assertEquals(10, ranking.adapter.getCount());
        assertEquals(12000, ranking.adapter.getItem(0).tiempo);
        assertEquals(3000, ranking.adapter.getItem(9).tiempo);
    }

    @Test
    public void namesAreCheckedBeforeAnythingIsWritten() {
        // A name of only a space is refused as empty, so the name is trimmed before the check.
        register(" ", 1000, true);
        assertEquals("Debes ingresar un nombre", ShadowToast.getTextOfLatestToast());
        // With a valid name, the unticked rules box is what gets refused.
        register("Ana", 1000, false);
        assertEquals("Debes aceptar las reglas", ShadowToast.getTextOfLatestToast());
        // A name caught by the word filter is refused as not allowed.
        register("ElPuto", 1000, true);
        assertEquals("Nombre no permitido", ShadowToast.getTextOfLatestToast());
        // None of the three attempts wrote an entry.
        assertTrue(L2.e_2.a().repo.root.isEmpty());
    }

    @Test
    public void theHomeButtonReturnsHome() {
        RankingActivity ranking = ranking();
        // The home button only finishes the ranking, which uncovers the screen below it.
        ranking.findViewById(R.id.btnIrInicio).performClick();
        assertTrue(ranking.isFinishing());
    }
}
