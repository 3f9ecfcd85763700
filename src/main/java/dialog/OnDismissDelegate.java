/*
 * Adapts a Kotlin no-argument function to a dialog dismiss listener, invoking it on each dismissal
 * and ignoring which dialog was dismissed.
 */
package dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class OnDismissDelegate implements DialogInterface.OnDismissListener {
    public final Function0 action;

    @Override
    public final void onDismiss(DialogInterface it) {

        this.action.invoke();
    }

    public OnDismissDelegate(Function0 action) {

        super();
        this.action = action;
    }
}
