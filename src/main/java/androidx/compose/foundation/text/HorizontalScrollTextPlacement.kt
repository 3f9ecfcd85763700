/*
 * Places the content of a horizontally scrollable text field. On each placement pass it reads the
 * cursor, scroller, transformed text and layout from hctx through named getters, updates the
 * scroller with the cursor rectangle, and then places the content shifted left by the scroll
 * offset.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.LayoutDirection

internal class HorizontalScrollTextPlacement(
    // The served HorizontalScrollLayoutModifier (file-private in TextFieldScroll.kt): its values are read through its getters.
    val hctx: Any,
    val scope: MeasureScope,
    val placeable: Placeable,
    val minWidth: Int
    ) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Values are read on each invocation, so each placement uses the current cursor and text.
        val cursorValue = read<Int>("getCursorOffset")
        val scrollerPosition = read<TextFieldScrollerPosition>("getScrollerPosition")
        val transformedText = read<TransformedText>("getTransformedText")
        val textLayoutResultProxy = read<() -> TextLayoutResultProxy?>("getTextLayoutResultProvider")()
        val textLayoutResult = textLayoutResultProxy?.value

        val isRtl = scope.layoutDirection == LayoutDirection.Rtl
        val cursorRect =
            placementScope.getCursorRectInScroller(
                cursorValue,
                transformedText,
                textLayoutResult,
                isRtl,
                placeable.width
            )
        // This update must run before offset is read below, because that offset reflects the
        // cursor rectangle, minimum width and content width passed here.
        scrollerPosition.update(
            Orientation.Horizontal,
            cursorRect,
            minWidth,
            placeable.width
        )

        // The content is shifted by the current scroll offset.
        val leftOffset = -scrollerPosition.offset

        with(placementScope) {
            // placeRelative mirrors the x position in RTL layouts, and the float offset is rounded
            // first, so -12.6 becomes -13.
            placeable.placeRelative(
                Math.round(leftOffset),
                0
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(getter: String): T =
        hctx.javaClass.getDeclaredMethod(getter).apply { isAccessible = true }.invoke(hctx) as T
}
