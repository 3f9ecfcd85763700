/*
 * Captures the modifier and flags of a LitresSubscriptionLandingLoadingLayout call so the Compose
 * runtime can replay it when the loading layout's scope must recompose; invoke rebuilds the call
 * with the composer it is given.
 */
package ru.calvovel.android.subscription.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts LitresSubscriptionLandingLoadingLayout with the captured arguments on recomposition.
public final class LitresSubscriptionLandingLoadingContent implements Function2 {
    public final Modifier $modifier;
    public final int $changed;
    /**
     * Default-parameter mask from the original call, passed through unchanged so the same
     * parameters take their defaults on restart.
     */
    public final int $defaultFlags;

    public LitresSubscriptionLandingLoadingContent(Modifier modifier, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 forces the loading layout to recompose rather than skip.
        LitresSubscriptionLandingLoadingLayoutKt.LitresSubscriptionLandingLoadingLayout(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
