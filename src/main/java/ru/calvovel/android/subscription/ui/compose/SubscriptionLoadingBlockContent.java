/*
 * Captures the three dimension arguments and the flags of a ShimmerBox call so the Compose runtime
 * can replay that placeholder block on recomposition.
 */
package ru.calvovel.android.subscription.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts ShimmerBox with the captured arguments on recomposition.
public final class SubscriptionLoadingBlockContent implements Function2 {
    public final float $sizeDp;
    public final float $paddingDp;
    public final float $spacingDp;
    public final int $changed;
    public final int $defaultFlags;

    /**
     * Parameter order differs from the call: size, change flags and default mask come before
     * padding and spacing, so callers must not pass the three floats in ShimmerBox order.
     */
    public SubscriptionLoadingBlockContent(float sizeDp, int changed, int defaultFlags, float paddingDp, float spacingDp) {
        this.$sizeDp = sizeDp;
        this.$paddingDp = paddingDp;
        this.$spacingDp = spacingDp;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The floats go on as size, padding, spacing; bit 0 forces the shimmer block to recompose.
        LitresSubscriptionLandingLoadingLayoutKt.ShimmerBox(this.$sizeDp, this.$paddingDp, this.$spacingDp, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
