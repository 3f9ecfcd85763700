package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.o0_2;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.q0_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import ru.calvovel.android.commons.image.DragCallbackLambda;

/**
 * Pointer input handler that wires drag start, end, cancel and per-move callbacks onto one shared
 * offset state.
 */
public final class DragGestureHandler implements PointerInputEventHandler {
    public final int activateDraggingThreshold;
    public final DraggableContainerCallbacks callbacks;
    public final State<Float> offset;
    public final MutableFloatState offsetPx;
    public final MutableState<Boolean> dragging;

    public DragGestureHandler(DraggableContainerCallbacks callbacks, State<Float> offset, int threshold, MutableFloatState mutableFloatState, MutableState<Boolean> dragging) {
        this.callbacks = callbacks;
        this.offset = offset;
        this.activateDraggingThreshold = threshold;
        this.offsetPx = mutableFloatState;
        this.dragging = dragging;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        DraggableContainerCallbacks draggableContainerCallbacks = this.callbacks;
        MutableFloatState mutableFloatState = this.offsetPx;
        // Start, end, cancel and drag callbacks are passed in that positional order; swapping them
        // would attach behaviour to the wrong gesture phase.
        Object detectDragGestures = DragGestureDetectorKt.detectDragGestures(pointerInputScope, new o0_2(draggableContainerCallbacks, 6), new DragStopHandler(draggableContainerCallbacks, this.offset, this.activateDraggingThreshold, mutableFloatState, this.dragging), new DragCallbackLambda(1, draggableContainerCallbacks, mutableFloatState), new q0_2(mutableFloatState, 1), continuation);
        // The suspended marker must be passed through unchanged so the coroutine machinery can
        // resume this call later.
        return detectDragGestures == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? detectDragGestures : Unit.INSTANCE;
    }
}
