/*
 * Repeats a DraggableContainerKt.animateHiding call for a mutable float offset state and a target
 * offset. It passes the Composer from invoke and the stored flags with the lowest bit set.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DraggableContainerOffsetContent implements Function2 {
    public final float $offset;
    public final int $$changed;
    /**
     * The mutable state is forwarded itself, so animateHiding receives a writable holder rather
     * than a float value.
     */
    public final MutableFloatState $offsetState;

    /**
     * Takes no default mask, so only the state, the offset and the change flags are repeated.
     */
    public DraggableContainerOffsetContent(MutableFloatState offsetState, float offset, int changed) {
        this.$offsetState = offsetState;
        this.$offset = offset;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        MutableFloatState offsetState = this.$offsetState;
        float targetOffset = this.$offset;
        DraggableContainerKt.animateHiding(offsetState, targetOffset, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
