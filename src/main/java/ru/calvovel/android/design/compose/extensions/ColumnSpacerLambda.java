/*
 * Re-invokes the column spacer with its captured scope and height whenever Compose calls it with a
 * Composer.
 */
package ru.calvovel.android.design.compose.extensions;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColumnSpacerLambda implements Function2 {
    public final int changedFlags;
    public final float height;
    public final ColumnScope scope;

    public ColumnSpacerLambda(ColumnScope columnScope, float height, int changedFlags) {
        this.scope = columnScope;
        this.height = height;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // Only the captured changedFlags matter here. The lowest bit is set and the result is
        // adjusted by updateChangedFlags before the spacer sees it, while the passed Integer is
        // ignored.
        SpacerKt.LitresSpacer_ziNgDLE(this.scope, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
