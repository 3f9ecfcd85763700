/*
 * Stores the arguments of a DraggableContainer call and repeats that call with the Composer given
 * to invoke. The arguments are a modifier, an item count, an offset State, dragging and enabled
 * flags, a callbacks object and a three-argument content lambda. The offset is forwarded as its
 * State holder, so no offset value is read or fixed here.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DraggableContainerContent implements Function2 {
    public final Function3 $content;
    public final DraggableContainerCallbacks $callbacks;
    /**
     * The change flags get their lowest bit set and go through updateChangedFlags; the int passed
     * to invoke does not affect them.
     */
    public final int $$changed;
    public final int $$default;
    public final boolean $isDragging;
    public final boolean $isEnabled;
    /**
     * Forwarded as is. No range check happens here, so a zero or negative count reaches
     * DraggableContainer unchanged.
     */
    public final int $itemCount;
    public final Modifier $modifier;
    public final State $offsetState;

    public DraggableContainerContent(Modifier modifier, int itemCount, State offsetState, boolean isDragging, boolean isEnabled, DraggableContainerCallbacks callbacks, Function3 content, int changed, int defaults) {
        this.$modifier = modifier;
        this.$itemCount = itemCount;
        this.$offsetState = offsetState;
        this.$isDragging = isDragging;
        this.$isEnabled = isEnabled;
        this.$callbacks = callbacks;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.$modifier;
        int itemCount = this.$itemCount;
        State offsetState = this.$offsetState;
        boolean isDragging = this.$isDragging;
        boolean isEnabled = this.$isEnabled;
        DraggableContainerCallbacks callbacks = this.$callbacks;
        Function3 content = this.$content;
        DraggableContainerKt.DraggableContainer(modifier, itemCount, offsetState, isDragging, isEnabled, callbacks, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
