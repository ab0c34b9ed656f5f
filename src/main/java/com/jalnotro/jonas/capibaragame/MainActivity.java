/*
 * Runs the capybara tapping game. onCreate takes level, captures, lives and remaining time from
 * the "modo" extra: "nuevo" starts fresh, "reanudar" reads saved preferences, and any other value
 * leaves the game inactive. It then starts spawning and, only for a real game, the hide timer and
 * the bonus timer. Three Handlers carry the timed work, each running a GameRunnable with its own
 * code: spawnHandler for appearances, mainHandler for hideRunnable and alertaHandler for the bonus
 * alert. The flags juegoActivo, alertaProgramada and alertaVisible are shared by these methods and
 * the click listeners. showGameOver stops all three timers before its overlay, while
 * showExitDialog clears only the bonus before reusing that overlay.
 */
package com.jalnotro.jonas.capibaragame;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.BackPressedCallback;

import com.google.android.gms.ads.AdView;

import f.h;

import g3.c_2;

import handlers.TouchHandler;

import java.util.Objects;
import java.util.Random;

import l1.f_2;

import ui.DialogActionListener;
import ui.DialogButtonListener;
import ui.GameClickListener;
import ui.GameRunnable;
import ui.LayoutReadyListener;
import ui.MainRunnable;
import ui.RewardedLoadCallback;

import x1.a_2;

public class MainActivity extends h {

    // Referencias a los views
    public FrameLayout gameLayout;
    public ImageView capybaraImage;
    public TextView levelText;
    public TextView captureText;
    public TextView livesText;
    public TextView timeText;

    // Handlers & Runnables
    public Handler mainHandler;
    public Handler spawnHandler;
    /**
     * Holds the most recent hide GameRunnable so hideTarget can remove that exact instance from
     * mainHandler. It stays null until startHideTimer runs.
     */
    public GameRunnable hideRunnable;

    public SharedPreferences prefs;
    public Random random;
    public long startTimeMillis; // momento en que inicia el temporizador
    public a_2 mRewardedAd;
    public ImageView alertaImage;

    public boolean juegoActivo = true;
    public int nivel = 1;
    public int toquesCorrectos = 0;
    public int vidasRestantes = 5;
    /**
     * Remaining play time in ms: 60000 for a fresh game, or the "pausaTiempoRestante" value when
     * resuming.
     */
    public long tiempoLimite = 0;
    // Bandera: empezar capibara inmediato cuando cargue layout
    public boolean empezarConCapibara = false;
    public boolean modoRapidoCapibara = false;
    public long spawnDelay = 0; // Tiempo base entre apariciones de Capibara
    public boolean alertaVisible = false;
    public final Handler alertaHandler = new Handler();
    /**
     * True while a bonus runnable is pending on alertaHandler. scheduleBonus checks it so repeated
     * updateHud calls post only one, and resetBonus clears it.
     */
    public boolean alertaProgramada = false;
    public boolean actividadDestruida = false;

    public final void showGameOver() {
        // An early return here also skips the state changes below, so a game-over call on a
        // finishing activity leaves juegoActivo and the timers as they were.
        if (isFinishing() || isDestroyed()) return;

        // Cleared before the timers are cancelled so scheduleBonus, which checks this flag,
        // refuses to post a new bonus after game over.
        juegoActivo = false;
        hideTarget();
        // Passing null removes every pending callback and message on spawnHandler, which drops
        // whatever scheduleSpawn posted.
        spawnHandler.removeCallbacksAndMessages(null);
        resetBonus();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // showExitDialog uses the same overlay layout with different texts and listeners.
        dialog.setContentView(R.layout.overlay_partida_perdida);

        // Forzar fondo transparente real
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Para que el diálogo no se pueda cerrar tocando fuera
        dialog.setCancelable(false);

        TextView titulo = dialog.findViewById(R.id.tituloOverlay);
        TextView mensaje = dialog.findViewById(R.id.mensajeOverlay);
        Button botonIzquierdo = dialog.findViewById(R.id.botonIzquierdo);
        Button botonDerecho = dialog.findViewById(R.id.botonDerecho);

        titulo.setText("Game Over");
        mensaje.setText("Has perdido todas tus vidas o se acabó el tiempo");
        botonIzquierdo.setText("Reintentar");
        botonDerecho.setText("Salir");

        // Both listeners get the activity and the dialog. Code 0 goes to the Reintentar button and
        // code 1 to Salir.
        botonIzquierdo.setOnClickListener(new DialogActionListener(this, dialog, 0));

        botonDerecho.setOnClickListener(new DialogActionListener(this, dialog, 1));

        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs MainRunnable code 0 on a separate thread, at the same time as the rest of onCreate.
        Thread tbackUp = new Thread(new MainRunnable(this, 0));
        tbackUp.start();

        AdView mAdView = findViewById(R.id.adView2);
        c_2 adRequest1 = new c_2(25);
        mAdView.a(new f_2(adRequest1));

        loadAd();

        // Callback para el botón Atrás
        i().a(this, new BackPressedCallback(this, 2));

        gameLayout = findViewById(R.id.gameLayout);
        capybaraImage = findViewById(R.id.capybaraImage);
        levelText = findViewById(R.id.levelText);
        captureText = findViewById(R.id.captureText);
        livesText = findViewById(R.id.livesText);
        timeText = findViewById(R.id.timeText);
        ImageButton btnSettings = findViewById(R.id.btnSettings);
        ImageButton btnPausa = findViewById(R.id.btnPausa);
        ImageButton btnSalir = findViewById(R.id.btnSalir);

        alertaImage = findViewById(R.id.warningImage);

        prefs = getSharedPreferences("JuegoCapibara", MODE_PRIVATE);

        // Leer el modo
        String modo = getIntent().getStringExtra("modo");

        // The "nuevo" branch and the last branch set the same values. Only the check at the end of
        // onCreate tells them apart, by switching juegoActivo off for the last one.
        if ("nuevo".equals(modo)) {
            // --- Nueva partida ---
            nivel = 1;
            toquesCorrectos = 0;
            vidasRestantes = 5;

            // Valor por defecto en caso "en blanco"
            tiempoLimite = 60000;

            modoRapidoCapibara = false;

        } else if ("reanudar".equals(modo)) {
            // --- Reanudar partida ---
            nivel = prefs.getInt("nivel", 1);
            toquesCorrectos = prefs.getInt("toquesCorrectos", 0);
            vidasRestantes = prefs.getInt("vidasRestantes", 5);

            // Recuperamos SIEMPRE el tiempo restante guardado
            // Valor por defecto = 60s si nunca se había guardado
            tiempoLimite = prefs.getLong("pausaTiempoRestante", 60000);
        } else {
            // --- Inicialización sin extra de valores ---
            nivel = 1;
            toquesCorrectos = 0;
            vidasRestantes = 5;
            tiempoLimite = 60000;

            modoRapidoCapibara = false;
        }

        // Must come after the mode branch, because spawnDelay depends on the nivel and
        // modoRapidoCapibara set there.
        updateSpawnDelay();

        // Click listener alerta
        alertaImage.setOnClickListener(new GameClickListener(this, 0));
        // Added before the first layout pass, so LayoutReadyListener is called once gameLayout has
        // been laid out, which happens after onCreate returns.
        gameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));

        levelText.setText("Nivel: " + nivel);
        // updateHud needs captureText, livesText and alertaImage from the lookups above. With
        // fewer than 5 lives it already posts the bonus timer here, while juegoActivo still holds
        // its field value of true.
        updateHud();

        // Initialize timers
        random = new Random();
        // These handlers must exist before scheduleSpawn, hideTarget and startHideTimer below, all
        // of which use them.
        mainHandler = new Handler();
        spawnHandler = new Handler();

        // Cuando se presiona el Capibara
        capybaraImage.setOnClickListener(new GameClickListener(this, 1));

        // Cuando se presiona el Fondo del juego
        gameLayout.setOnTouchListener(new TouchHandler(1, this));

        // Botón Settings
        btnSettings.setOnClickListener(new GameClickListener(this, 2));

        // Botón Pausar
        btnPausa.setOnClickListener(new GameClickListener(this, 3));

        // Botón Salir
        btnSalir.setOnClickListener(new GameClickListener(this, 4));


        // Leer si se debe iniciar con capibara o no
        empezarConCapibara = getIntent().getBooleanExtra("iniciarActivo", false);

        // Iniciar cronómetro, con el tiempo restante cargado arriba
        startTimeMillis = System.currentTimeMillis() - (60000L - tiempoLimite);

        // Iniciar spawn normal via handler
        scheduleSpawn();

        // Verificar modo juego antes de empezar
        if (!"nuevo".equals(modo) && !"reanudar".equals(modo)) {
            // Juego NO iniciado
            juegoActivo = false;
            // Neither the hide timer nor the bonus timer is started in this branch.
            hideTarget();

        } else {
            // Juego iniciado con "nuevo" o "reanudar": todo activo
            juegoActivo = true;
            startHideTimer();
            scheduleBonus();

        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        actividadDestruida = true;
        // Drops any pending bonus runnable so it does not run after the activity is gone.
        // mainHandler and spawnHandler are not cleared here.
        alertaHandler.removeCallbacksAndMessages(null);
    }

    public final void scheduleBonus() {
        // --- [ timer Bonus Coin Life ] ---
        if (alertaProgramada || !juegoActivo) {
            return;
        }
        alertaProgramada = true;

        long delay = 5_000;
        // Posts GameRunnable code 0 5000 ms after this call. Repeated calls do not stack because
        // alertaProgramada was set just above.
        alertaHandler.postDelayed(new GameRunnable(this, 0), delay);
    }

    public final void updateHud() {
        captureText.setText("Capturas: " + toquesCorrectos + "/5");
        livesText.setText("Vidas: " + vidasRestantes);

        // At 5 or more lives the alert is hidden and any pending bonus is cancelled. Below 5 a
        // bonus is requested, which does nothing if one is already pending or the game is
        // inactive.
        if (vidasRestantes >= 5) {
            alertaImage.setVisibility(View.GONE);
            alertaVisible = false;
            resetBonus();
        } else {
            scheduleBonus();
        }
    }

    /**
     * spawnDelay is in ms. Fast mode gives 980. Otherwise level 1 (or 0 or below) gives 2000,
     * level 2 gives 1800 and level n>2 gives 1800-(n-2)*100, so level 5 gives 1500. From level 19
     * on it stays at 100.
     */
    public final void updateSpawnDelay() {

        if (modoRapidoCapibara) {
            spawnDelay = 980;
        } else {
            spawnDelay = 2000;

            // Dificultad progresiva por nivel
            if (nivel == 2) {
                spawnDelay = 1800;
            } else if (nivel > 2) {
                spawnDelay = Math.max(1800 - (nivel - 2) * 100L, 100L);
            }
        }
    }

    public final void loadAd() {
        c_2 adRequest = new c_2(25);
        // The result of this request goes to RewardedLoadCallback together with this activity.
        // mRewardedAd is not assigned in this method.
        a_2.a(this, "ca-app-pub-0000000000000000/0000000002",
                new f_2(adRequest), new RewardedLoadCallback(this));
    }

    public final void hideTarget() {
        // Cancels the pending hide runnable so it cannot act after the capybara is already hidden.
        // INVISIBLE keeps the view's layout space, unlike GONE.
        mainHandler.removeCallbacks(hideRunnable);
        capybaraImage.setVisibility(View.INVISIBLE);
    }

    public final void resetBonus() {
        alertaProgramada = false;
        // Removes every callback on alertaHandler, including a pending GameRunnable code 0. With
        // alertaProgramada now false, the next scheduleBonus can post again.
        alertaHandler.removeCallbacksAndMessages(null);

        alertaImage.setVisibility(View.GONE);
        alertaVisible = false;
    }

    public final void scheduleSpawn() {
        // Limpiar cualquier spawn anterior
        spawnHandler.removeCallbacksAndMessages(null);

        // Posted with no delay, so GameRunnable code 2 runs on the handler's next looper pass
        // rather than inside this call.
        GameRunnable spawnRunnable = new GameRunnable(this, 2);
        spawnHandler.post(spawnRunnable);
    }

    public final void startHideTimer() {
        // The reference is replaced before posting so hideTarget always cancels the newest hide
        // runnable.
        hideRunnable = new GameRunnable(this, 1);
        mainHandler.post(hideRunnable);
    }

    public final void showExitDialog() {
        // Only the bonus timer is cleared here. The spawn and hide handlers and juegoActivo are
        // left as they are while the dialog shows.
        resetBonus();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.overlay_partida_perdida);

        // Forzamos que quede realmente transparente
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Para que el diálogo no se pueda cerrar tocando fuera
        dialog.setCancelable(false);

        TextView titulo = dialog.findViewById(R.id.tituloOverlay);
        TextView mensaje = dialog.findViewById(R.id.mensajeOverlay);
        Button botonIzquierdo = dialog.findViewById(R.id.botonIzquierdo);
        Button botonDerecho = dialog.findViewById(R.id.botonDerecho);

        titulo.setText("Salir al Menú Principal");
        mensaje.setText("¿Estás seguro de que quieres salir?");
        // No button texts are set here, so the buttons keep whatever the layout defines. The right
        // button's DialogButtonListener gets only the dialog and code 0, not the activity.
        botonIzquierdo.setOnClickListener(new DialogActionListener(this, dialog, 3));
        botonDerecho.setOnClickListener(new DialogButtonListener(dialog, 0));

        dialog.show();
    }

}
