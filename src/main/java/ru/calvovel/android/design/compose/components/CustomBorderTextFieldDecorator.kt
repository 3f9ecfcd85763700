/*
 * Wraps an inner text field in the outlined Material decoration box, with a container that draws
 * the border at custom focused and unfocused thicknesses. The constructor captures every slot,
 * flag, colour and shape once. invoke receives the inner text field slot, a composer and change
 * flags. It uses the flags to decide whether to run, then builds the container lambda and passes
 * every captured value to OutlinedTextFieldDefaults.DecorationBox.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.text.input.VisualTransformation
import app.di.typed

class CustomBorderTextFieldDecorator(
    val text: String,
    val isEnabled: Boolean,
    val isSingleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val labelSlot: (@Composable () -> Unit)?,
    val placeholderSlot: (@Composable () -> Unit)?,
    val leadingIconSlot: (@Composable () -> Unit)?,
    val trailingIconSlot: (@Composable () -> Unit)?,
    val prefixSlot: (@Composable () -> Unit)?,
    val suffixSlot: (@Composable () -> Unit)?,
    val supportingTextSlot: (@Composable () -> Unit)?,
    val colors: TextFieldColors,
    val shape: CornerBasedShape,
    val focusedBorderThickness: Float,
    val unfocusedBorderThickness: Float
) : (@Composable () -> Unit, Composer, Int) -> Unit {

    /**
     * changedFlags tells whether the caller knows the slot changed, and bit 0 forces execution.
     */
    override fun invoke(innerTextFieldSlot: @Composable () -> Unit, composer: Composer, changedFlags: Int) {
        var intValue = changedFlags
        // Bits 1 and 2 are both zero when the caller does not know, so the composer is asked: 4
        // records the slot instance as changed, 2 as the same.
        if (intValue and 6 == 0) {
            intValue = intValue or if (composer.changedInstance(innerTextFieldSlot)) 4 else 2
        }
        // With changedFlags 0 and an unchanged slot, intValue becomes 2, and 2 and 19 is 2, not
        // 18, so the body runs; a skip is possible only when the masked bits equal exactly 18.
        if (composer.shouldExecute(intValue and 19 != 18, intValue and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-466686886, intValue, -1, "ru.calvovel.android.design.compose.components.LitresTextFieldWithCustomBorderThickness.<anonymous>.<anonymous> (LitresTextField.kt:244)")
            }
            // The content runs on this same composer, so its groups nest inside the current group.
            invokeComposable(composer) {
            val values = OutlinedTextFieldDefaults.contentPadding()
            // The container is remembered under a fixed key, so one lambda instance is kept across
            // recompositions while the enabled, error, interaction, colour, shape and thickness
            // values it captures are refreshed.
            val lambda = rememberComposableLambda(
                -1362470035,
                true,
                OutlinedFieldContainerLambda(
                    isEnabled,
                    isError,
                    interactionSource,
                    colors,
                    shape,
                    focusedBorderThickness,
                    unfocusedBorderThickness
                )
            )
            OutlinedTextFieldDefaults.DecorationBox(
                value = text,
                innerTextField = innerTextFieldSlot,
                enabled = isEnabled,
                singleLine = isSingleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = labelSlot,
                placeholder = placeholderSlot,
                leadingIcon = leadingIconSlot,
                trailingIcon = trailingIconSlot,
                prefix = prefixSlot,
                suffix = suffixSlot,
                supportingText = supportingTextSlot,
                colors = colors,
                contentPadding = values,
                container = lambda.typed(),
            )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the composer jumps to the end of this group and keeps what it emitted
            // last time.
            composer.skipToGroupEnd()
        }
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
