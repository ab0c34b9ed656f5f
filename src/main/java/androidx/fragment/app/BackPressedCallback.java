/*
 * Runs one of two back-press behaviours, picked by the action code given at construction. Code 1
 * opens a yes/no leave prompt whose Yes button hands the activity to DialogClickListener code 0,
 * while No just closes the prompt. Any other code opens the game screen's exit dialog.
 */
package androidx.fragment.app;

import android.app.AlertDialog;

import com.jalnotro.jonas.capibaragame.MainActivity;

import f.h;

import ui.DialogClickListener;

/**
 * Back-press callback: 1 on the home screen asks whether to leave, 2 in the game opens the exit
 * dialog.
 */
public final class BackPressedCallback implements Runnable {
    public final h activity;
    public final int action;

    public BackPressedCallback(h activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 1:
                new AlertDialog.Builder(this.activity)
                        .setTitle("Salir")
                        .setMessage("¿Deseas salir del juego?")
                        .setPositiveButton("Sí", new DialogClickListener(0, this.activity))
                        .setNegativeButton("No", null)
                        .show();
                return;
            // Every code other than 1 ends up here, so in that case the activity passed in must be
            // a MainActivity, or the cast throws.
            default:
                ((MainActivity) this.activity).showExitDialog();
                return;
        }
    }
}
