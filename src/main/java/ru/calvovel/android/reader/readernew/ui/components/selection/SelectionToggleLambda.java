/*
 * Repeats a SelectionLayerKt.PopupTail call with the pressed flag captured at construction, using
 * the Composer passed as the first invoke argument.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionToggleLambda implements Function2 {
    public final int changed;
    public final boolean pressed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        float f = SelectionLayerKt.popupCornerRadius;
        // The Composer is cast straight from the first argument. The saved mask gets bit 0 ORed in
        // before updateChangedFlags, the same way the other composable lambdas in this package
        // treat their first mask.
        SelectionLayerKt.PopupTail(this.pressed, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public SelectionToggleLambda(boolean pressed, int changed) {
        this.pressed = pressed;
        this.changed = changed;
    }
}
