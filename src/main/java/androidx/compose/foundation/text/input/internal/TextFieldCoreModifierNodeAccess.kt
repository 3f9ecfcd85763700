package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// TextFieldCoreModifierNode keeps these members private in the library; the placement lambdas of
// TextFieldCorePlacement and TextFieldPlacementAction read them by reflection.

/** The node's private textFieldState. */
internal val TextFieldCoreModifierNode.t: TransformedTextFieldState
    get() = TextFieldCoreModifierNode::class.java.getDeclaredField("textFieldState")
        .also { it.isAccessible = true }.get(this) as TransformedTextFieldState

/** The node's private scrollState. */
internal val TextFieldCoreModifierNode.x: ScrollState
    get() = TextFieldCoreModifierNode::class.java.getDeclaredField("scrollState")
        .also { it.isAccessible = true }.get(this) as ScrollState

/** The node's private updateScrollState(density, cursorOffset, containerSize, selection, layoutDirection). */
internal fun TextFieldCoreModifierNode.e(
    density: Density,
    cursorOffset: Int,
    containerSize: Int,
    selection: TextRange,
    layoutDirection: LayoutDirection,
) {
    TextFieldCoreModifierNode::class.java.getDeclaredMethod(
        "updateScrollState-tIlFzwE",
        Density::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Long::class.javaPrimitiveType,
        LayoutDirection::class.java,
    ).also { it.isAccessible = true }.invoke(this, density, cursorOffset, containerSize, packedSelection(selection), layoutDirection)
}

// TextRange's packed form (start in the high 32 bits, end in the low 32 bits), as the unboxed TextRange.
private fun packedSelection(selection: TextRange): Long =
    (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)
