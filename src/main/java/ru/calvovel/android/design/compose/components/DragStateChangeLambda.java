/*
 * Runs when a drag ends. It reports the end through onDragStateChanged(false), then compares the
 * current value with an integer threshold. Below the threshold it resets the offset to zero;
 * otherwise it switches the shared dragging state to true.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragStateChangeLambda implements Function0 {
    public final DraggableContainerCallbacks callbacks;
    public final MutableState dragging;
    public final MutableFloatState offset;
    public final int threshold;
    public final State valueState;

    public DragStateChangeLambda(DraggableContainerCallbacks callbacks, State valueState, int threshold, MutableFloatState offset, MutableState dragging) {
        this.callbacks = callbacks;
        this.valueState = valueState;
        this.threshold = threshold;
        this.offset = offset;
        this.dragging = dragging;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback fires first, before either state write, so listeners see the drag end
        // whichever branch follows.
        this.callbacks.getOnDragStateChanged().invoke(false);
        // The int threshold is widened to float. With a threshold of 100, a value of 80 resets the
        // offset, while 100 or 120 sets dragging to true, because equality falls to the else
        // branch.
        if (((Number) this.valueState.getValue()).floatValue() < this.threshold) {
            this.offset.setFloatValue(0.0f);
        } else {
            this.dragging.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
