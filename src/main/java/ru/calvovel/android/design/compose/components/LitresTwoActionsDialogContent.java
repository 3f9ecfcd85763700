/*
 * Captures one LitresTwoActionsDialog call and repeats it with the Composer passed to invoke. The
 * call takes a confirm callback, a title, a message, positive and negative texts, a dismiss
 * callback, and cancelable and dismiss-on-outside flags.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LitresTwoActionsDialogContent implements Function2 {
    public final boolean $cancelable;
    public final boolean $dismissOnOutside;
    public final String $message;
    public final String $negativeText;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final String $positiveText;
    public final String $title;
    /**
     * Flags stored at construction; the int argument of invoke does not replace them.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * The confirm callback comes first, both here and in the forwarded call, and the dismiss
     * callback comes after both texts.
     */
    public LitresTwoActionsDialogContent(Function0 onConfirm, String title, String message, String positiveText, String negativeText, Function0 onDismiss, boolean cancelable, boolean dismissOnOutside, int changed, int defaults) {
        this.$onConfirm = onConfirm;
        this.$title = title;
        this.$message = message;
        this.$positiveText = positiveText;
        this.$negativeText = negativeText;
        this.$onDismiss = onDismiss;
        this.$cancelable = cancelable;
        this.$dismissOnOutside = dismissOnOutside;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Function0 onConfirm = this.$onConfirm;
        String title = this.$title;
        String message = this.$message;
        String positiveText = this.$positiveText;
        String negativeText = this.$negativeText;
        Function0 onDismiss = this.$onDismiss;
        // The two booleans are read straight from the fields. The change flags get their lowest
        // bit set and pass through updateChangedFlags, while $$default is unchanged.
        LitresTwoActionsDialogKt.LitresTwoActionsDialog(onConfirm, title, message, positiveText, negativeText, onDismiss, this.$cancelable, this.$dismissOnOutside, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
