/*
 * Restart block that calls RedeemCouponContent again with the six values captured when it was
 * built, so each re-run uses the same state, context, view model, enabled state and callbacks.
 */
package ru.calvovel.android.features.coupons.ui.layouts;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponViewModel;

public final class RedeemCouponScreenLambda implements Function2 {
    public final State state;
    public final Context context;
    public final RedeemCouponViewModel viewModel;
    /**
     * The field holds the MutableState object rather than its value, so the content reads whatever
     * value the state holds on each run.
     */
    public final MutableState isEnabledState;
    public final RedeemCouponCallbacks callbacks;
    public final int changed;

    public RedeemCouponScreenLambda(State state, Context context, RedeemCouponViewModel viewModel, MutableState isEnabledState, RedeemCouponCallbacks callbacks, int changed) {
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
        this.isEnabledState = isEnabledState;
        this.callbacks = callbacks;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Argument order must match RedeemCouponContent's parameters; the incoming int is ignored
        // and replaced by the captured flags with the lowest bit set, passed through
        // updateChangedFlags.
        RedeemCouponScreenKt.RedeemCouponContent(this.state, this.context, this.viewModel, this.isEnabledState, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
