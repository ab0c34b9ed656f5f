/*
 * Shows the info screen and gives each of its five buttons its own InfoClickListener, built with
 * this activity and a code from 0 to 4, so the listener tells the buttons apart by that code
 * alone. openUrl lets a caller open a link in another app through a view intent.
 */
package com.jalnotro.jonas.capibaragame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import f.h;

import ui.InfoClickListener;

public class InfoActivity extends h {

    /**
     * These are filled from R.layout.activity_info in onCreate and stay null until setContentView
     * and the lookups there have run.
     */
    public Button atrasButton, compartirButton, calificanosButton, creditosButton, sitioWebButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        atrasButton = findViewById(R.id.atrasButton);
        compartirButton = findViewById(R.id.compartirButton);
        calificanosButton = findViewById(R.id.calificanosButton);
        creditosButton = findViewById(R.id.creditosButton);
        sitioWebButton = findViewById(R.id.sitioWebButton);

        // Atrás
        atrasButton.setOnClickListener(new InfoClickListener(this, 0));

        // Compartir
        compartirButton.setOnClickListener(new InfoClickListener(this, 1));

        // Calificanos
        calificanosButton.setOnClickListener(new InfoClickListener(this, 2));

        // Creditos
        creditosButton.setOnClickListener(new InfoClickListener(this, 3));

        // Sitio Web
        sitioWebButton.setOnClickListener(new InfoClickListener(this, 4));
    }

    // Abre el enlace en una aplicación externa
    public final void openUrl(String url) {
        // Uri.parse does not validate the string, so a malformed URL still builds an intent. If no
        // installed app handles ACTION_VIEW for it, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
