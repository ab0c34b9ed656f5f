/*
 * A Runnable that, when run, passes its context to MobileAds.a together with an AdsInitListener
 * whose code depends on the action chosen at construction.
 */
package handlers;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import ui.AdsInitListener;

public final class BackgroundTask implements Runnable {
    public final int action;
    public final Context context;

    public BackgroundTask(int action, Context context) {
        this.action = action;
        this.context = context;
    }

    // Inicializa los anuncios fuera del hilo principal: 10 para Inicio, 11 para Ranking
    @Override
    public final void run() {
        switch (this.action) {
            case 10:
                MobileAds.a(this.context, new AdsInitListener(0));
                return;
            // Every action other than 10 takes this branch and uses listener code 2, not only
            // action 11.
            default:
                MobileAds.a(this.context, new AdsInitListener(2));
                return;
        }
    }
}
