/*
 * Adapts a Kotlin no-argument function to a dialog click listener; the dialog and button index are
 * ignored, so any button using this listener runs the same action.
 */
package dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class OnClickDelegate implements DialogInterface.OnClickListener {
    public final Function0 action;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        this.action.invoke();
    }

    public OnClickDelegate(Function0 action) {

        super();
        this.action = action;
    }
}
