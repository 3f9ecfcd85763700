/*
 * Replays one of two parameterless previews, chosen by a stored integer. The only captured data is
 * the changed flags, which are forced and updated before each call.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.SubscriptionPlansSwitcherViewKt;

/**
 * Restart lambda for two previews. variant 0 redraws DravaZoListLayoutPreview and any other value
 * redraws the tablet plans switcher preview.
 */
public final class DravaZoListOrPlansPreviewContent implements Function2 {
    /**
     * Flags from the preview's first call, reused on each replay.
     */
    public final int changed;
    public final int variant;

    public DravaZoListOrPlansPreviewContent(int changed, int variant) {
        this.changed = changed;
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer is cast and the incoming changed value is unboxed before the switch, so
        // both branches share these steps. A non-Integer value throws before any preview runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // variant picks which preview is recomposed
        switch (this.variant) {
            case 0:
                // Stored flags 0 become 1 before updateChangedFlags, which forces this preview to
                // recompose.
                DravaZoListLayoutKt.DravaZoListLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any nonzero variant lands here.
            default:
                SubscriptionPlansSwitcherViewKt.SubscriptionPlansSwitcherViewTabletPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
