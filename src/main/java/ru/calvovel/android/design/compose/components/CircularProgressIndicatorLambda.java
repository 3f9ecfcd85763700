/*
 * Holds a modifier, count and stroke width for CircularProgressIndicator_jeJsw_0 and replays that
 * call whenever Compose invokes this Function2 with a Composer.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularProgressIndicatorLambda implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final float strokeWidth;
    public final int changedFlags;
    public final int defaultFlags;

    public CircularProgressIndicatorLambda(Modifier modifier, int count, float strokeWidth, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.count = count;
        this.strokeWidth = strokeWidth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the stored flags matter here. The caller's changed value is unboxed and discarded,
        // changedFlags has bit 0 set (2 becomes 3) before updateChangedFlags, and defaultFlags is
        // passed through as is.
        CircularProgressIndicatorKt.CircularProgressIndicator_jeJsw_0(this.modifier, this.count, this.strokeWidth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
