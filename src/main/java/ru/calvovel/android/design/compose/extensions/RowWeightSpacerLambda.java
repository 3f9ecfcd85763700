/*
 * Re-invokes the weighted row spacer with its captured scope, weight and spacing, plus the
 * Composer given at call time.
 */
package ru.calvovel.android.design.compose.extensions;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowWeightSpacerLambda implements Function2 {
    public final int changedFlags;
    public final RowScope scope;
    public final float weight;
    public final float spacing;

    public RowWeightSpacerLambda(RowScope scope, float weight, float spacing, int changedFlags) {
        this.scope = scope;
        this.weight = weight;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();
        // Uses the _2 weight-spacer overload for RowScope, with weight before spacing. The stored
        // changedFlags, with the lowest bit set, replace the unused Integer argument.
        SpacerKt.LitresWeightSpacer_rAjV9yQ_2(this.scope, this.weight, this.spacing, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
