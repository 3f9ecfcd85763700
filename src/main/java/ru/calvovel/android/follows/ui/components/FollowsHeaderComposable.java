/*
 * Each constructor stores kind, the show flag, a changed mask and one object in
 * $subscriptionStatus. invoke casts that object to String or PaymentFrequency according to kind
 * and calls the matching header function with the Composer argument. The boxed int argument is
 * unboxed and ignored.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.management.presentation.PaymentFrequency;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementHeadersKt;

// Shared lambda: kind 0 renders a String with a flag, any other kind renders a PaymentFrequency header
public final class FollowsHeaderComposable implements Function2 {
    public final boolean $show;
    /**
     * The String constructor pairs it with kind 0 and the PaymentFrequency one with kind 1, so
     * each cast in invoke matches what was stored.
     */
    public final Object $subscriptionStatus;
    public final int $count;
    public final int kind;

    public FollowsHeaderComposable(int changed, String label, boolean show) {
        this.kind = 0;
        this.$show = show;
        this.$subscriptionStatus = label;
        // The first constructor takes the mask as its first parameter and the second takes it
        // last; both store it in $count.
        this.$count = changed;
    }

    public FollowsHeaderComposable(PaymentFrequency paymentFrequency, boolean show, int changed) {
        this.kind = 1;
        this.$subscriptionStatus = paymentFrequency;
        this.$show = show;
        this.$count = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ((Integer) p2).intValue();
                // Both branches OR $count with 1 before updateChangedFlags, so a stored 4 goes in
                // as 5.
                FollowsContentCardNewKt.updateReasonIndicator((String) this.$subscriptionStatus, this.$show, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$count | 1));
                return Unit.INSTANCE;
            }
            default: {
                PaymentFrequency paymentFrequency = (PaymentFrequency) this.$subscriptionStatus;
                ((Integer) p2).intValue();
                LitresSubscriptionManagementHeadersKt.activeHeaderLabels(paymentFrequency, this.$show, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$count | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
