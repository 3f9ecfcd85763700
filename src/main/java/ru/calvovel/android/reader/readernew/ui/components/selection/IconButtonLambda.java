/*
 * Holds the arguments of one SelectionLayerKt.AccentIconButton call and repeats that call when
 * invoked with a Composer as the first argument and a boxed int as the second.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    public final int changed;
    public final Function0 onClick;
    /**
     * Passed through to AccentIconButton as the raw long it was given, with no conversion here.
     */
    public final long tint;
    public final ImageVector icon;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = SelectionLayerKt.popupCornerRadius;
        // Bit 0 is ORed into the changed mask saved at construction, and the result goes through
        // updateChangedFlags before it reaches AccentIconButton. The Composer comes from the first
        // invoke argument, not from a field.
        SelectionLayerKt.AccentIconButton(this.icon, this.tint, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public IconButtonLambda(ImageVector icon, long tint, Function0 onClick, int changed) {
        this.icon = icon;
        this.tint = tint;
        this.onClick = onClick;
        this.changed = changed;
    }
}
