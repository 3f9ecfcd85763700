/*
 * Restart callback that calls SelectionLayer again with every captured argument when its scope has
 * to recompose. All sixteen fields are fixed at construction. Only the composer and the adjusted
 * flag values are produced per call.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SelectionLayerLambda implements Function2 {
    /**
     * The controller and the three State holders are passed first to SelectionLayer, in this
     * order.
     */
    public final NewSelectionController controller;
    public final State pickerState;
    public final State startHandleState;
    public final State endHandleState;
    public final Function0 onStartDrag;
    public final Function0 onEndDrag;
    public final Function1 onDrag;
    public final Function0 onDragStart;
    public final Function0 onDragEnd;
    public final Function1 onPickerMove;
    public final Function3 overlayContent;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int flags;
    /**
     * A second changed-flags word, adjusted by updateChangedFlags without its low bit being set.
     */
    public final int extraFlags;
    /**
     * Passed straight through as SelectionLayer's last argument.
     */
    public final int extraFlags2;

    public SelectionLayerLambda(NewSelectionController newSelectionController, State pickerState, State startHandleState, State endHandleState, Function0 onStartDrag, Function0 onEndDrag, Function1 onDrag, Function0 onDragStart, Function0 onDragEnd, Function1 onPickerMove, Function3 overlayContent, Function0 onDismiss, Modifier modifier, int flags, int extraFlags, int extraFlags2) {
        this.controller = newSelectionController;
        this.pickerState = pickerState;
        this.startHandleState = startHandleState;
        this.endHandleState = endHandleState;
        this.onStartDrag = onStartDrag;
        this.onEndDrag = onEndDrag;
        this.onDrag = onDrag;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onPickerMove = onPickerMove;
        this.overlayContent = overlayContent;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.extraFlags2 = extraFlags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        float f = SelectionLayerKt.popupCornerRadius;
        // The changed value is taken from the captured flags field rather than from changedObj.
        // Its low bit is set first, so, for example, flags 0 reaches updateChangedFlags as 1.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments keep constructor order. extraFlags goes through updateChangedFlags without the
        // low bit, and extraFlags2 is passed unchanged, so the three flag fields are not
        // interchangeable.
        SelectionLayerKt.SelectionLayer(this.controller, this.pickerState, this.startHandleState, this.endHandleState, this.onStartDrag, this.onEndDrag, this.onDrag, this.onDragStart, this.onDragEnd, this.onPickerMove, this.overlayContent, this.onDismiss, this.modifier, composer, iUpdateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.extraFlags), this.extraFlags2);
        return Unit.INSTANCE;
    }
}
