/*
 * Re-runs BriviToLoadingLayout, which takes no data, so the saved changed mask is the only
 * captured state.
 */
package ru.calvovel.android.features.brivito.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PpdLoadingLayoutLambda implements Function2 {
    public final int changedFlags;

    public PpdLoadingLayoutLambda(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).intValue();
        // The mask is ORed with 1 first, so 2 becomes 3, and the layout receives the result of
        // updateChangedFlags.
        BriviToLayoutsKt.BriviToLoadingLayout(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
