/*
 * Restart block that re-runs one of two composables with two captured arguments: the redeem-coupon
 * screen for classId 0, and the paywall close button for any other value. Arguments are stored as
 * Object and cast back in the chosen branch.
 */
package ru.calvovel.android.features.coupons.ui.layouts;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.paywall.ui.PaywallCallbacks;
import ru.calvovel.android.paywall.ui.PaywallViewKt;

public final class RedeemCouponPaywallLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * The two int parameters arrive as changed and then classId, unlike the field order, so
     * swapping them at a call site compiles but runs the wrong branch with the wrong flags.
     */
    public RedeemCouponPaywallLambda(int changed, Object firstArgument, int classId, Object secondArgument) {
        this.classId = classId;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here firstArgument must be a String and secondArgument a
                // ComposeFeatureNavigator, or the cast throws ClassCastException; the flags get
                // the forced-run bit before updateChangedFlags.
                RedeemCouponScreenKt.RedeemCouponScreen((String) this.firstArgument, (ComposeFeatureNavigator) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In this branch the same two slots must hold a SheetState and PaywallCallbacks
                // instead.
                PaywallViewKt.PaywallCloseButton((SheetState) this.firstArgument, (PaywallCallbacks) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
