/*
 * Rebuilds the ranking screen's list of entries from a snapshot of children and then refreshes the
 * screen's adapter. Both the list and the adapter belong to the RankingActivity given at
 * construction.
 */
package data;

import clouddb.ValueListener;

import com.jalnotro.jonas.capibaragame.RankingActivity;
import com.jalnotro.jonas.capibaragame.Registro;

import java.util.List;
import java.util.Map;

public final class RankingDataListener implements ValueListener {
    public final int action;
    public final RankingActivity activity;

    public RankingDataListener(int action, RankingActivity rankingActivity) {
        this.action = action;
        this.activity = rankingActivity;
    }

    /**
     * Action 27: the query gives the entries from the lowest "tiempo" up, and the list shows the
     * highest first.
     */
    @Override
    public final void onDataChange(List<Object> children) {
        RankingActivity rankingActivity = this.activity;
        // Clearing first makes each snapshot replace the old list instead of appending duplicates
        // to it.
        rankingActivity.registros.clear();
        for (Object child : children) {
            Map valores = (Map) child;
            // Each child must be a map holding a String nombre, a Number tiempo and a String
            // fecha. Inserting every entry at index 0 reverses the order, so children with tiempo
            // [3000, 5000] end up as [5000, 3000].
            rankingActivity.registros.add(0, new Registro((String) valores.get("nombre"), ((Number) valores.get("tiempo")).longValue(), (String) valores.get("fecha")));
        }
        rankingActivity.adapter.notifyDataSetChanged();
    }
}
