/*
 * Click handler for MainActivity's game dialog buttons; the action code chosen at construction
 * decides what a click does. Codes 0 and 2 and the default restart play. They set the level, reset
 * correct touches and lives, refresh the HUD, restart the round clock, and call the spawn,
 * hide-timer and bonus schedulers. Codes 1 and 3 leave for InicioActivity, 3 after saving progress
 * to preferences, and code 4 resumes the current round. Every branch dismisses the dialog last.
 */
package ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.jalnotro.jonas.capibaragame.InicioActivity;
import com.jalnotro.jonas.capibaragame.MainActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final Dialog dialog;


    public DialogActionListener(MainActivity mainActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // In fast mode the replay leaves that mode and sets level 10; otherwise the level
                // drops by one but never below 1, so level 1 stays 1.
                if (activity.modoRapidoCapibara) {
                    activity.modoRapidoCapibara = false;
                    activity.nivel = 10;
                } else {
                    activity.nivel = Math.max(activity.nivel - 1, 1);
                }
                activity.toquesCorrectos = 0;
                activity.vidasRestantes = 5;
                MainActivity mainActivity = activity;
                // The spawn delay is recomputed from the new level before the spawn is scheduled.
                mainActivity.updateSpawnDelay();
                mainActivity.levelText.setText("Nivel: " + mainActivity.nivel);
                mainActivity.updateHud();
                // Resetting startTimeMillis starts a full round, since cases 3 and 4 measure the
                // round against 60000 ms from this value.
                mainActivity.startTimeMillis = System.currentTimeMillis();
                mainActivity.scheduleSpawn();
                mainActivity.juegoActivo = true;
                mainActivity.startHideTimer();
                mainActivity.scheduleBonus();
                dialog.dismiss();
                return;
            case 1:
                Intent intent = new Intent(activity, InicioActivity.class);
                activity.startActivity(intent);
                activity.finish();
                dialog.dismiss();
                return;
            case 2:
                // Advances one level with fresh lives and touches; nivel has no upper bound.
                activity.nivel++;
                activity.toquesCorrectos = 0;
                activity.vidasRestantes = 5;
                MainActivity mainActivity2 = activity;
                mainActivity2.updateSpawnDelay();
                mainActivity2.levelText.setText("Nivel: " + mainActivity2.nivel);
                mainActivity2.updateHud();
                mainActivity2.startTimeMillis = System.currentTimeMillis();
                mainActivity2.scheduleSpawn();
                mainActivity2.juegoActivo = true;
                mainActivity2.startHideTimer();
                mainActivity2.scheduleBonus();
                dialog.dismiss();
                return;
            case 3:
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("nivel", activity.nivel);
                editor.putInt("toquesCorrectos", activity.toquesCorrectos);
                editor.putInt("vidasRestantes", activity.vidasRestantes);
                // Time left is 60000 ms minus the time elapsed, clamped at 0: 45000 ms elapsed
                // saves 15000, and 70000 ms elapsed gives -10000, which saves 0.
                long currentTimeMillis = 60000L - (System.currentTimeMillis() - activity.startTimeMillis);
                if (currentTimeMillis < 0) {
                    currentTimeMillis = 0;
                }
                editor.putLong("pausaTiempoRestante", currentTimeMillis);
                editor.apply();
                activity.startActivity(new Intent(activity, InicioActivity.class));
                activity.finish();
                dialog.dismiss();
                return;
            case 4:
                // Moves the start back so the elapsed time equals 60000 - tiempoLimite, leaving
                // tiempoLimite of the round: with tiempoLimite at 20000, the start becomes now -
                // 40000. Level, lives and touches are kept.
                activity.startTimeMillis = System.currentTimeMillis() - (60000L - activity.tiempoLimite);
                activity.juegoActivo = true;
                activity.startHideTimer();
                activity.scheduleSpawn();
                activity.scheduleBonus();
                dialog.dismiss();
                return;
            default:
                // Full reset: clears the bonus and returns to level 1 with 5 lives and fast mode
                // off. Only nivel is saved, and the other saved keys keep their old values.
                activity.resetBonus();
                activity.nivel = 1;
                activity.toquesCorrectos = 0;
                activity.vidasRestantes = 5;
                activity.modoRapidoCapibara = false;
                SharedPreferences.Editor editor2 = activity.prefs.edit();
                editor2.putInt("nivel", activity.nivel);
                editor2.apply();
                MainActivity mainActivity3 = activity;
                mainActivity3.levelText.setText("Nivel: " + mainActivity3.nivel);
                mainActivity3.updateHud();
                mainActivity3.juegoActivo = true;
                mainActivity3.hideTarget();
                mainActivity3.startTimeMillis = System.currentTimeMillis();
                mainActivity3.scheduleSpawn();
                mainActivity3.startHideTimer();
                mainActivity3.scheduleBonus();
                mainActivity3.updateSpawnDelay();
                dialog.dismiss();
                return;
        }
    }
}
