/*
 * Builds the start menu. It starts BackgroundTask 10 on its own thread, loads the banner and
 * requests an interstitial that reports to InterstitialLoadCallback. It wires the play, ranking,
 * new and resume buttons to HomeClickListener codes 0 to 3. The resume button stays enabled only
 * when the "JuegoCapibara" preferences, the same file that MainActivity reads, hold a saved level
 * above 1.
 */
package com.jalnotro.jonas.capibaragame;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.BackPressedCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.A6;

import f.h;

import g3.c_2;

import handlers.BackgroundTask;

import l1.f_2;

import ui.HomeClickListener;
import ui.InterstitialLoadCallback;

public class InicioActivity extends h {

    public AdView mAdView;

    public Button nuevoButton;
    public Button reanudarButton;

    /**
     * Set to true as soon as the interstitial request is issued in onCreate, before any load
     * result exists, so here it records only that a request was made.
     */
    public boolean mInterstitialReady = false; // Bandera para saber si está lista

    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);

        ImageButton imageButton = findViewById(R.id.playButton);
        imageButton.setOnClickListener(new HomeClickListener(this, 0));


        // Callback para el botón Atrás
        i().a(this, new BackPressedCallback(this, 1));

        // --- Banner ---
        Thread tbackUp = new Thread(new BackgroundTask(10, this));
        tbackUp.start();

        mAdView = findViewById(R.id.adView);
        c_2 adRequest1 = new c_2(25);
        f_2 adRequest = new f_2(adRequest1);
        mAdView.a(adRequest);

        // --- Intersticial ---
        if (!mInterstitialReady) {
            c_2 adRequest2 = new c_2(25);
            // The request's outcome is delivered to InterstitialLoadCallback, which receives this
            // activity.
            A6.a(this, "ca-app-pub-0000000000000000/0000000001", new f_2(adRequest2), new InterstitialLoadCallback(this));
            mInterstitialReady = true;
        }

        // --- Botones Menu Principal ---
        nuevoButton = findViewById(R.id.nuevoButton);
        reanudarButton = findViewById(R.id.reanudarButton);
        Button rankingButton = findViewById(R.id.rankingButton);

        // Ranking
        rankingButton.setOnClickListener(new HomeClickListener(this, 1));

        // Deshabilitar "Reanudar" si no hay progreso guardado
        prefs = getSharedPreferences("JuegoCapibara", MODE_PRIVATE);
        // A missing "nivel" key reads as 1, so with nothing saved Reanudar stays disabled. A saved
        // level of 3 leaves it enabled.
        int nivelGuardado = prefs.getInt("nivel", 1);
        if (nivelGuardado <= 1) {
            reanudarButton.setEnabled(false);
        }

        // Botón Nuevo
        nuevoButton.setOnClickListener(new HomeClickListener(this, 2));

        // Botón Reanudar
        reanudarButton.setOnClickListener(new HomeClickListener(this, 3));

    }

}
