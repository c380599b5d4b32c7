// Stands in for android.support.v4.app.DialogFragment: a fragment that shows its view in a Dialog when it is added
// without a container, and acts as a plain fragment inside one.
package android.support.v4.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class h extends i implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean showsDialog;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        showsDialog = getId() == 0;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (showsDialog) {
            dialog = new Dialog(m(), c());
            if (v() != null) {
                dialog.setContentView(v());
            }
            dialog.setOnDismissListener(this);
        }
    }

    @Override
    public void f() {
        super.f();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void g() {
        super.g();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void h() {
        super.h();
        Dialog shown = dialog;
        dialog = null;
        if (shown != null) {
            shown.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog != null) {
            a();
        }
    }

    /** dismiss */
    public void a() {
        // Unlike the library's dismiss, which dismisses the dialog itself and commits with
        // commit(), this only removes the fragment, always with commitAllowingStateLoss.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /** getDialog */
    public final Dialog b() { return dialog; }

    /** getTheme */
    public int c() { return 0; }

    /** getShowsDialog */
    public final boolean d() { return showsDialog; }
}
