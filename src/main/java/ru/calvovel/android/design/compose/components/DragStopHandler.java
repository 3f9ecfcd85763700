/*
 * Handles the end of a drag. It reports that dragging stopped, then either resets the pixel offset
 * or sets a boolean state, depending on how far the observed offset got.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragStopHandler implements Function0 {
    public final DraggableContainerCallbacks callbacks;
    public final MutableFloatState offsetPx;
    public final State offsetState;
    public final MutableState dragging;
    public final int threshold;

    public DragStopHandler(DraggableContainerCallbacks callbacks, State offsetState, int threshold, MutableFloatState mutableFloatState, MutableState mutableState) {
        this.callbacks = callbacks;
        this.offsetState = offsetState;
        this.threshold = threshold;
        this.offsetPx = mutableFloatState;
        this.dragging = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableFloatState mutableFloatState = this.offsetPx;
        MutableState mutableState = this.dragging;
        // The callback fires before the threshold check, so listeners learn that the drag ended
        // whichever branch runs.
        this.callbacks.getOnDragStateChanged().invoke(false);
        // Below the threshold the offset snaps back, otherwise the drag is marked as completed
        if (((Number) this.offsetState.getValue()).floatValue() < this.threshold) {
            mutableFloatState.setFloatValue(0.0f);
        } else {
            mutableState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
