/*
 * One object serves as both the success and the failure listener of a pending save. Either way the
 * save ends, the player sees a short toast on the MainActivity given.
 */
package ui;

import android.widget.Toast;

import com.jalnotro.jonas.capibaragame.MainActivity;

import tasks.PendingTask;

/**
 * Tells the player whether the score was saved in the ranking.
 */
public final class SaveResultListener implements PendingTask.SuccessListener, PendingTask.FailureListener {
    public final MainActivity activity;

    public SaveResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result value is not read; only the fact that the save succeeded matters.
        Toast.makeText(this.activity, "Puntaje guardado", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(Exception error) {
        // The exception is not shown; the player sees only a fixed message.
        Toast.makeText(this.activity, "No se pudo guardar el puntaje", Toast.LENGTH_SHORT).show();
    }
}
