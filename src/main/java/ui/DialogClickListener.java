/*
 * Dialog button handler whose action code decides both the effect and the type that target must
 * have. Code 0 finishes the InicioActivity task affinity, 1 stores the chosen index in an
 * AtomicInteger, and 2 calls proceed on a DialogAction. Any other code opens a fixed support page,
 * using target as the Context.
 */
package ui;

import adutil.DialogAction;
import adutil.UriLauncher;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.jalnotro.jonas.capibaragame.InicioActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                ((InicioActivity) this.target).finishAffinity();
                return;
            case 1:
                ((AtomicInteger) this.target).set(which);
                return;
            case 2:
                ((DialogAction) this.target).proceed();
                return;
            default:
                UriLauncher.openUri((Context) this.target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
