/*
 * Routes taps on the start screen's buttons by action code. Codes 0 and 1 open InfoActivity and
 * RankingActivity on top of this screen. Code 2 and the default both open MainActivity in
 * "reanudar" mode and finish the start screen. Only code 2 rewrites saved progress first; the
 * default leaves the stored level, lives, touches and time as they are, such as the values the
 * pause dialog saves.
 */
package ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.jalnotro.jonas.capibaragame.InfoActivity;
import com.jalnotro.jonas.capibaragame.InicioActivity;
import com.jalnotro.jonas.capibaragame.MainActivity;
import com.jalnotro.jonas.capibaragame.RankingActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final InicioActivity activity;

    public HomeClickListener(InicioActivity inicioActivity, int action) {
        this.action = action;
        this.activity = inicioActivity;
    }

    @Override
    public final void onClick(View view) {
        InicioActivity inicioActivity = this.activity;
        switch (this.action) {
            case 0:
                inicioActivity.startActivity(new Intent(inicioActivity, InfoActivity.class));
                return;
            case 1:
                inicioActivity.startActivity(new Intent(inicioActivity, RankingActivity.class));
                return;
            // New game: the saved level, lives, touches and time left go back to 1, 5, 0 and 60 s
            // before the game opens in "reanudar" mode. apply() updates the in-memory preferences
            // at once, and the disk write happens later.
            case 2:
                SharedPreferences.Editor edit = inicioActivity.prefs.edit();
                edit.putInt("nivel", 1);
                edit.putInt("vidasRestantes", 5);
                edit.putInt("toquesCorrectos", 0);
                edit.putLong("pausaTiempoRestante", 60000);
                edit.apply();
                Intent intent = new Intent(inicioActivity, MainActivity.class);
                intent.putExtra("modo", "reanudar");
                inicioActivity.startActivity(intent);
                inicioActivity.finish();
                return;
            default:
                // Continue: no preferences are written on this path.
                Intent intent2 = new Intent(inicioActivity, MainActivity.class);
                intent2.putExtra("modo", "reanudar");
                inicioActivity.startActivity(intent2);
                inicioActivity.finish();
                return;
        }
    }
}
