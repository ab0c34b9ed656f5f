/*
 * Shows each ranking entry as one padded TextView row, built in code for every position.
 */
package f;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnotro.jonas.capibaragame.Registro;

import java.util.List;

/**
 * Ranking list adapter: each row shows the position, the name, the time in seconds and the date.
 */
public final class RankingAdapter extends ArrayAdapter<Registro> {

    public RankingAdapter(Context context, int resource, List<Registro> registros) {
        super(context, resource, registros);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is made.
        TextView fila = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        Registro registro = getItem(position);
        fila.setPadding(16, 16, 16, 16);
        // The position is shown 1-based and tiempo, in milliseconds, is divided by 1000.0, so
        // entry 0 with tiempo 52000 reads "1. <name>  52.0 s  " followed by its date.
        fila.setText((position + 1) + ". " + registro.nombre + "  " + registro.tiempo / 1000.0 + " s  " + registro.fecha);
        return fila;
    }
}
