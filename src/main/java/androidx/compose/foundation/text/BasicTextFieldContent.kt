/*
 * Builds the inner content of a basic text field as a composable object whose constructor captures
 * every input. When invoked, it turns the line limits into minimum and maximum line counts, stacks
 * height and size modifiers, and attaches the core modifier that draws the cursor and handles
 * selection and scrolling. An outer box carries these modifiers and holds an inner box whose
 * modifier lays out the text. Selection and cursor handles are added on top only in touch mode.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequesterImpl
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifier
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifier
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

internal class BasicTextFieldContent(
    private val lineLimits: TextFieldLineLimits,
    private val textLayoutState: TextLayoutState,
    private val textStyle: TextStyle,
    private val isEnabled: Boolean,
    private val isEditable: Boolean,
    private val transformedState: TransformedTextFieldState,
    private val selectionState: TextFieldSelectionState,
    private val cursorBrush: Brush,
    private val isFocused: Boolean,
    private val isReadOnly: Boolean,
    private val scrollState: ScrollState,
    private val orientation: Orientation,
    private val toolbarRequester: ToolbarRequesterImpl,
    private val selectionBehaviors: PlatformSelectionBehaviors,
    private val softWrap: Boolean,
    private val onTextLayout: (Density, () -> TextLayoutResult?) -> Unit,
    private val keyboardOptions: KeyboardOptions
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The local val lets the `is` check below smart-cast it to MultiLine.
        val lineLimits = lineLimits

        val minHeightInLines: Int
        val maxHeightInLines: Int
        if (lineLimits is TextFieldLineLimits.MultiLine) {
            minHeightInLines = lineLimits.minHeightInLines
            maxHeightInLines = lineLimits.maxHeightInLines
        } else {
            // Any limit other than MultiLine, such as SingleLine, gives a height of exactly one
            // line.
            minHeightInLines = 1
            maxHeightInLines = 1
        }

        // Height is bounded in order: a floor from the layout state, then a range measured in
        // lines of textStyle, then a minimum size from the same style.
        val textFieldDimensionModifier = Modifier
            .heightIn(min = textLayoutState.minHeightForSingleLineField)
            .heightInLines(
                textStyle = textStyle,
                minLines = minHeightInLines,
                maxLines = maxHeightInLines
            )
            .textFieldMinSize(style = textStyle)

        // Clipping keeps scrolled text inside the field. The field is writeable only when enabled
        // and not read-only: enabled with isReadOnly true gives false.
        val cursorModifier = textFieldDimensionModifier
            .clipToBounds()
            .then(
                TextFieldCoreModifier(
                    isFocused = isFocused,
                    isDragHovered = isEditable,
                    textLayoutState = textLayoutState,
                    textFieldState = transformedState,
                    textFieldSelectionState = selectionState,
                    cursorBrush = cursorBrush,
                    writeable = isEnabled && !isReadOnly,
                    scrollState = scrollState,
                    orientation = orientation,
                    toolbarRequester = toolbarRequester,
                    platformSelectionBehaviors = selectionBehaviors
                )
            )

        // propagateMinConstraints passes the outer minimum size down, so the layout box is at
        // least as large as the field.
        Box(
            modifier = cursorModifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            // singleLine is true only for the SingleLine object, so a MultiLine limit of one line
            // still lays out as multi-line.
            Box(
                TextFieldTextLayoutModifier(
                    textLayoutState = textLayoutState,
                    textFieldState = transformedState,
                    textStyle = textStyle,
                    singleLine = lineLimits == TextFieldLineLimits.SingleLine,
                    onTextLayout = onTextLayout,
                    keyboardOptions = keyboardOptions
                )
            )

            // Selection handles show even when read-only; the cursor handle also needs editing
            // allowed.
            if (isFocused && isEnabled && selectionState.isInTouchMode) {
                TextFieldSelectionHandles(selectionState = selectionState)
                if (!isReadOnly) {
                    TextFieldCursorHandle(selectionState)
                }
            }
        }
    }
}
