/*
 * Restarts the simple list shimmer placeholder: only the original flags are kept, and each
 * invocation redraws the shimmer with those flags and the forced bit set.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleGenreListShimmerContent implements Function2 {
    public final int changedFlags;

    public SimpleGenreListShimmerContent(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        SimpleListBlockShimmerKt.SimpleListBlockShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
