/*
 * Acts as a two-argument Compose function that, when invoked with a Composer, draws one of two
 * previews chosen by kind and returns Unit.
 */
package ru.calvovel.android.softhardupdate.presentation.soft;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.SubscriptionPlansSwitcherViewKt;

public final class PreviewInvoker implements Function2 {
    // 0 renders the soft update preview, any other value the subscription plans switcher preview.
    public final int kind;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but unused; both branches pass the stored flags, with bit
        // 1 set and run through updateChangedFlags, to the preview.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                SoftUpdateLayoutKt.SoftUpdateLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                SubscriptionPlansSwitcherViewKt.SubscriptionPlansSwitcherViewPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments come flags first and kind second.
     */
    public PreviewInvoker(int i, int i2) {
        this.kind = i2;
        this.flags = i;
    }
}
