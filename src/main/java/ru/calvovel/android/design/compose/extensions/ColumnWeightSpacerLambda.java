/*
 * Re-invokes the weighted column spacer, passing the captured scope, weight and spacing along with
 * the Composer it is handed.
 */
package ru.calvovel.android.design.compose.extensions;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColumnWeightSpacerLambda implements Function2 {
    public final int changedFlags;
    public final ColumnScope scope;
    public final float weight;
    public final float spacing;

    public ColumnWeightSpacerLambda(ColumnScope columnScope, float weight, float spacing, int changedFlags) {
        this.scope = columnScope;
        this.weight = weight;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // Weight comes before spacing in both the constructor and this call. The flags argument is
        // ignored in favour of the captured changedFlags with the lowest bit set.
        SpacerKt.LitresWeightSpacer_rAjV9yQ(this.scope, this.weight, this.spacing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
