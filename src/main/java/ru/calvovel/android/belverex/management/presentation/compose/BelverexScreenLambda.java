/*
 * Restart lambda that calls BelverexManagementScreen again when it is invoked with a Composer. It
 * passes the captured mode, callbacks and view model, the changed flags with bit 0 forced on, and
 * the defaults mask unchanged.
 */
package ru.calvovel.android.belverex.management.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.belverex.management.presentation.BelverexManagementViewModel;

/**
 * Restart lambda for BelverexManagementScreen. It keeps every original argument so the
 * recomposition calls the screen again with the same inputs.
 */
public final class BelverexScreenLambda implements Function2 {
    public final int mode;
    public final BelverexManagementCallbacks callbacks;
    public final BelverexManagementViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * The argument order is mode, callbacks, view model, changed, defaults, which is the order
     * invoke forwards them in.
     */
    public BelverexScreenLambda(int i, BelverexManagementCallbacks belverexManagementCallbacks, BelverexManagementViewModel belverexManagementViewModel, int i2, int i3) {
        this.mode = i;
        this.callbacks = belverexManagementCallbacks;
        this.viewModel = belverexManagementViewModel;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: changed 6 becomes 6 | 1 = 7 before updateChangedFlags. Defaults is passed
        // through as is, so parameters that were left to their defaults stay defaulted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BelverexManagementScreenKt.BelverexManagementScreen(this.mode, this.callbacks, this.viewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
