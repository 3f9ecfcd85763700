/*
 * Draws the container of an outlined text field with caller-chosen border widths for the focused
 * and unfocused states, delegating to the Material 3 default container. It serves as composable
 * content, so it checks whether the composer may skip before drawing.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedFieldContainerLambda implements Function2 {
    public final boolean enabled;
    public final boolean isError;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final CornerBasedShape shape;
    /**
     * A Dp value held as a raw float; the library uses this width while the interaction source
     * reports focus.
     */
    public final float focusedBorderThickness;
    /**
     * Width used whenever the field is not focused.
     */
    public final float unfocusedBorderThickness;

    public OutlinedFieldContainerLambda(
            boolean enabled, boolean isError, MutableInteractionSource interactionSource, TextFieldColors colors,
            CornerBasedShape shape, float focusedBorderThickness, float unfocusedBorderThickness) {
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.focusedBorderThickness = focusedBorderThickness;
        this.unfocusedBorderThickness = unfocusedBorderThickness;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int changed2 = ((Integer) changed).intValue();
        // If no changed inputs are reported and skipping is allowed, drawing is skipped and the
        // composer jumps to the end of the group, keeping the previous container.
        if (c.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1362470035, changed2, -1, "ru.calvovel.android.design.compose.components.LitresTextFieldWithCustomBorderThickness.<anonymous>.<anonymous>.<anonymous> (LitresTextField.kt:262)");
            }
            // enabled and isError pass through together with the colors and shape, so disabled and
            // error states change the border as the library's colors define for them.
            OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(enabled, isError, interactionSource, null, colors, shape, focusedBorderThickness, unfocusedBorderThickness, c, 100663296, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
