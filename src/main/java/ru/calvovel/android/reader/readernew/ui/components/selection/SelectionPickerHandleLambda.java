/*
 * Restart callback that calls DraggablePicker again with the selection rectangle, picker side,
 * start flag, offset, density, handle size and callbacks captured at construction.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.gesture.selection.model.SelectionRect;

public final class SelectionPickerHandleLambda implements Function2 {
    public final SelectionRect rect;
    public final PickerSide side;
    public final boolean isStart;
    /**
     * Kept as a raw long and handed to DraggablePicker unchanged as its fourth argument.
     */
    public final long offset;
    public final Density density;
    /**
     * handleWidth and handleHeight come from the constructor's width and height. They go to
     * DraggablePicker as its sixth and seventh arguments.
     */
    public final float handleWidth;
    public final float handleHeight;
    public final Function0 onDrag;
    /**
     * A two-argument function passed to DraggablePicker between onDrag and onDismiss.
     */
    public final Function2 content;
    public final Function0 onDismiss;
    public final int flags;

    public SelectionPickerHandleLambda(SelectionRect selectionRect, PickerSide side, boolean isStart, long offset, Density density, float width, float height, Function0 onDrag, Function2 content, Function0 onDismiss, int flags) {
        this.rect = selectionRect;
        this.side = side;
        this.isStart = isStart;
        this.offset = offset;
        this.density = density;
        this.handleWidth = width;
        this.handleHeight = height;
        this.onDrag = onDrag;
        this.content = content;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        float f = SelectionLayerKt.popupCornerRadius;
        // The changed value comes from the flags field, with its low bit set before
        // updateChangedFlags, so, for example, 4 becomes 5.
        SelectionLayerKt.DraggablePicker(this.rect, this.side, this.isStart, this.offset, this.density, this.handleWidth, this.handleHeight, this.onDrag, this.content, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
