/*
 * Handles every tap on the game screen, branching on the action code fixed at construction. The
 * branches read and change the round state kept on MainActivity: juegoActivo, toquesCorrectos,
 * nivel, modoRapidoCapibara, startTimeMillis and tiempoLimite. A won or paused round always goes
 * through stopRound before a dialog opens, so no timer tick or spawn fires behind it. The overlays
 * wire their buttons to DialogActionListener or DialogButtonListener codes. A fast-mode win
 * instead opens a registration dialog whose confirm button is a RegisterClickListener.
 */
package ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.jonas.capibaragame.MainActivity;
import com.jalnotro.jonas.capibaragame.R;

import java.util.Objects;

/**
 * One listener class serves the game screen's taps: 0 the bonus alert, 1 the capybara, 2 settings,
 * 3 pause, 4 exit.
 */
public final class GameClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public GameClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                // Vida extra: el anuncio bonificado da la recompensa (GameRunnable 3)
                mainActivity.alertaImage.setVisibility(View.GONE);
                mainActivity.alertaVisible = false;
                // The ad is taken out and the field set to null before it is shown, so a second
                // tap cannot show the same ad again. With no ad loaded, the tap only hides the
                // alert.
                if (mainActivity.mRewardedAd != null) {
                    x1.a_2 anuncio = mainActivity.mRewardedAd;
                    mainActivity.mRewardedAd = null;
                    anuncio.b(mainActivity, new GameRunnable(mainActivity, 3));
                }
                return;
            case 1:
                // Taps after the round has stopped are ignored, so a late tap cannot add a capture
                // or open a second win dialog.
                if (!mainActivity.juegoActivo) {
                    return;
                }
                mainActivity.toquesCorrectos++;
                // Hiding the capybara at once means an invisible view gets no more clicks until
                // the next spawn shows it again, so one spawn cannot count twice.
                mainActivity.capybaraImage.setVisibility(View.INVISIBLE);
                mainActivity.updateHud();
                // Five captures win the round. With toquesCorrectos at 4, a tap makes it 5 and
                // carries on past this check; any lower count returns here.
                if (mainActivity.toquesCorrectos < 5) {
                    return;
                }
                // Ronda ganada
                stopRound(mainActivity);
                if (mainActivity.modoRapidoCapibara) {
                    // The score is the time left in the 60 s round. For a round started 20000 ms
                    // ago it is 60000 - 20000 = 40000 ms.
                    showRegistro(mainActivity, 60000L - (System.currentTimeMillis() - mainActivity.startTimeMillis));
                    return;
                }
                // Completing level 10 turns on fast mode for the levels after it
                if (mainActivity.nivel >= 10) {
                    mainActivity.modoRapidoCapibara = true;
                }
                // The normal win overlay still opens when fast mode was just switched on; the flag
                // only changes how the next win ends.
                showOverlay(mainActivity, "¡Nivel completado!", "Has capturado 5 capibaras", "Siguiente nivel", "Salir", 2, 1);
                return;
            case 2:
                // Passing -1 makes the right button a plain close, so Cancel leaves the round
                // untouched. This branch does not stop the round before opening the dialog.
                showOverlay(mainActivity, "Configuración", "¿Reiniciar el juego desde el nivel 1?", "Reiniciar", "Cancelar", 5, -1);
                return;
            case 3:
                stopRound(mainActivity);
                // The time left is saved so a resumed round continues with what remained. Paused
                // 45000 ms into the round, tiempoLimite becomes 15000.
                mainActivity.tiempoLimite = 60000L - (System.currentTimeMillis() - mainActivity.startTimeMillis);
                showOverlay(mainActivity, "Pausa", "El juego está en pausa", "Reanudar", "Salir", 4, 3);
                return;
            default:
                // Every code above 3 opens the exit dialog.
                mainActivity.showExitDialog();
                return;
        }
    }

    // Like showGameOver: the timer, the spawns and the bonus stop
    private static void stopRound(MainActivity mainActivity) {
        // The round timer on mainHandler is not removed here. It stops because its next tick sees
        // juegoActivo false, as do the spawn and alert branches of GameRunnable.
        mainActivity.juegoActivo = false;
        mainActivity.hideTarget();
        // A null token removes every callback and message on spawnHandler, including the next
        // queued spawn.
        mainActivity.spawnHandler.removeCallbacksAndMessages(null);
        mainActivity.resetBonus();
    }

    /**
     * A dialog on the game-over layout. The left button gets DialogActionListener izquierda, the
     * right one DialogActionListener derecha, or DialogButtonListener 0 (close) when derecha is
     * negative.
     */
    private static void showOverlay(MainActivity mainActivity, String titulo, String mensaje, String textoIzquierdo, String textoDerecho, int izquierda, int derecha) {
        Dialog dialog = new Dialog(mainActivity);
        // Without the window title, the layout's own title view is the only heading.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.overlay_partida_perdida);
        // The transparent window background lets the layout's shape show through. requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps cannot close the overlay, so the player must choose one of its two
        // buttons.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tituloOverlay)).setText(titulo);
        ((TextView) dialog.findViewById(R.id.mensajeOverlay)).setText(mensaje);
        Button botonIzquierdo = dialog.findViewById(R.id.botonIzquierdo);
        Button botonDerecho = dialog.findViewById(R.id.botonDerecho);
        botonIzquierdo.setText(textoIzquierdo);
        botonDerecho.setText(textoDerecho);
        botonIzquierdo.setOnClickListener(new DialogActionListener(mainActivity, dialog, izquierda));
        botonDerecho.setOnClickListener(derecha < 0 ? new DialogButtonListener(dialog, 0) : new DialogActionListener(mainActivity, dialog, derecha));
        dialog.show();
    }

    // Fin del modo rápido: el jugador registra su puntaje (el tiempo que le quedaba, en ms)
    private static void showRegistro(MainActivity mainActivity, long puntaje) {
        Dialog dialog = new Dialog(mainActivity);
        dialog.setTitle("¡Juego terminado!");
        dialog.setContentView(R.layout.dialog_registro);
        // Back and outside taps cannot dismiss the registration, so the dialog stays until the
        // listener on the confirm button acts.
        dialog.setCancelable(false);
        EditText nombre = dialog.findViewById(R.id.nombreInput);
        CheckBox reglas = dialog.findViewById(R.id.reglasCheck);
        Button confirmar = dialog.findViewById(R.id.confirmarButton);
        // The listener gets the views themselves rather than their values, so the name and the
        // rules box are read when confirm is pressed, not now.
        confirmar.setOnClickListener(new RegisterClickListener(mainActivity, nombre, reglas, puntaje, confirmar, dialog));
        dialog.show();
    }
}
