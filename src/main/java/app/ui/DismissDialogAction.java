/*
 * Dismisses a dialog when invoked with a clicked view; invoke casts its argument to View and calls
 * onClick, and both mode values lead to the same dismiss.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DismissDialogAction extends Lambda implements Function1 {

    public final int mode;
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog, int mode) {
        super(1);
        this.mode = mode;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int i = mode;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0: {
                // Dismissal is the same for every mode, and the view argument is not used.
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }

    @Override

    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode){
            case 0: {
                // The cast accepts null; a non-View argument throws ClassCastException.
                onClick((View) p0);
                return unit;
            }
            default:onClick((View) p0);
            return unit;
        }
    }
}
