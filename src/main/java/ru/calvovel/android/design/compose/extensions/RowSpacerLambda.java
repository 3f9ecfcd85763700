/*
 * Re-invokes the row spacer with its captured scope and width, using the Composer supplied at call
 * time.
 */
package ru.calvovel.android.design.compose.extensions;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowSpacerLambda implements Function2 {
    public final int changedFlags;
    public final RowScope scope;
    public final float width;

    public RowSpacerLambda(RowScope rowScope, float width, int changedFlags) {
        this.scope = rowScope;
        this.width = width;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // The _3 overload takes a RowScope and a width. The caller's Integer is unused, and the
        // captured flags are passed on with the lowest bit set.
        SpacerKt.LitresSpacer_ziNgDLE_3(this.scope, this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
