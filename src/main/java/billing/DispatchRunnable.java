/*
 * Lets one Runnable class carry several unrelated actions for posting. The constructor stores a
 * target and a kind, and run casts the target to the type that kind expects and makes one call on
 * it. A target whose type does not match its kind fails with ClassCastException when run, not when
 * built.
 */
package billing;

import com.google.android.material.textfield.TextInputLayout;

import app.flags.u1_2;

// Runs one of several posted actions on its target; kind selects which.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // SafeResultCallback.c posts kind 0, so its empty reply reaches storage.c on the main
            // looper.
            case 0:
                ((SafeResultCallback) this.target).storage.c();
                break;
            case 1:
                ((v6.d_2) this.target).s(true);
                break;
            case 2:
                final v6.i delegate = (v6.i) this.target;
                // The popup state is read once, so s and m get the same value.
                boolean popupShowing = delegate.h.isPopupShowing();
                delegate.s(popupShowing);
                delegate.m = popupShowing;
                break;
            case 3:
                ((TextInputLayout) this.target).d.requestLayout();
                break;
            case 4:
                ((wa.b_2) ((u1_2) this.target).b).f.prefetchDefaultFontManager();
                break;
            case 5:
                final a3.i owner = (a3.i) this.target;
                ((z3.h_2) owner.e_2).g(new y3.e(owner, 2));
                break;
            // Every kind outside 0 to 5 lands here and needs a cb.MethodResult target.
            default:
                ((cb.MethodResult) this.target).c();
                break;
        }
    }
}
