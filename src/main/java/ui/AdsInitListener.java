package ui;

import com.jalnotro.jonas.capibaragame.InicioActivity;
import com.jalnotro.jonas.capibaragame.MainActivity;
import com.jalnotro.jonas.capibaragame.RankingActivity;

public final class AdsInitListener {
    public final int type;

    public AdsInitListener(int type) {
        this.type = type;
    }

    /**
     * Initialization completion needs no follow-up. The type only selects which screen's constant
     * is read.
     */
    public final void onInitComplete() {
        switch (this.type) {
            case 0:
                int i = InicioActivity.DEFAULT_INDEX;
                return;
            case 1:
                int i2 = MainActivity.INITIAL_VALUE;
                return;
            default:
                int i3 = RankingActivity.DEFAULT_INDEX;
                return;
        }
    }
}
