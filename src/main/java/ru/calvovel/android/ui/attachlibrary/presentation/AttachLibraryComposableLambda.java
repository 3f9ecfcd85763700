/*
 * Re-runs one of two composables when Compose restarts a recompose scope, choosing which by a kind
 * value fixed at construction. The two captured values are passed through untyped and cast only in
 * invoke. The changed flags given back to the composable come from the captured $$changed with its
 * lowest bit set, normalised by updateChangedFlags.
 */
package ru.calvovel.android.ui.attachlibrary.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmerKt;

/**
 * Shared recomposition lambda: kind 0 restarts the attach library screen, any other kind the book list shimmer.
 */
public final class AttachLibraryComposableLambda implements Function2 {
    public final int $$changed;
    public final Object $firstValue;
    public final Object $secondValue;
    public final int $kind;

    /**
     * Callers pass kind third, between the two values. A value that does not match its kind fails
     * with ClassCastException at recomposition, not here.
     */
    public AttachLibraryComposableLambda(int changed, Object firstValue, int kind, Object secondValue) {
        this.$kind = kind;
        this.$firstValue = firstValue;
        this.$secondValue = secondValue;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed integer is unboxed and ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.$kind) {
            case 0:
                // Kind 0 needs the first value to be an AttachLibraryViewModel and the second a
                // ComposeFeatureNavigator.
                AttachLibraryScreenKt.handleUiAction((AttachLibraryViewModel) this.$firstValue, (ComposeFeatureNavigator) this.$secondValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 casts both values to String.
                HorizontalBookListShimmerKt.HorizontalBookListShimmer((String) this.$firstValue, (String) this.$secondValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
