package ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it was built with. onClick ignores the action code, so any code just closes
 * the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    // Action 0 closes the dialog
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
