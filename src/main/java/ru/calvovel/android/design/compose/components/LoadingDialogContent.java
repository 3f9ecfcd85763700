/*
 * Repeats one LoadingDialog call with the stored dismiss callback and the cancelable and visible
 * flags, using the Composer from invoke and always returning Unit.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadingDialogContent implements Function2 {
    public final boolean $cancelable;
    public final Function0 $onDismiss;
    /**
     * Forwarded as given; what a false value does is decided inside LoadingDialog, not here.
     */
    public final boolean $visible;
    public final int $$changed;
    public final int $$default;

    public LoadingDialogContent(Function0 onDismiss, boolean cancelable, boolean visible, int changed, int defaults) {
        this.$onDismiss = onDismiss;
        this.$cancelable = cancelable;
        this.$visible = visible;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Function0 onDismiss = this.$onDismiss;
        boolean cancelable = this.$cancelable;
        boolean visible = this.$visible;
        // The flags are sent as updateChangedFlags of the stored value with bit 0 set, so 6
        // becomes updateChangedFlags(7); $$default is unchanged.
        LoadingDialogKt.LoadingDialog(onDismiss, cancelable, visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
