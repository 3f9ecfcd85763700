/*
 * Places a vertically scrolling text field's child. It reads the current text layout and computes
 * the cursor rectangle inside the scroller. It passes that rectangle, the visible height c and the
 * child's full height to the scroller position, then offsets the child.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

internal class VerticalScrollTextPlacement(
    @JvmField val a: VerticalScrollTextFieldLayoutModifier,
    @JvmField val b: Placeable,
    @JvmField val c: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val modifier = a
        val placeable = b
        // A null proxy passes a null layout result into the cursor calculation.
        val proxy = modifier.d.invoke()
        val value = proxy?.value
        val cursorRectInScroller = scope.getCursorRectInScroller(
            modifier.b,
            modifier.c,
            value,
            false,
            placeable.width,
        )
        modifier.a.update(
            Orientation.Vertical,
            cursorRectInScroller,
            c,
            placeable.height,
        )
        with(scope) {
            // The offset is read after update, and the child moves up by its rounded value; an
            // offset of 37.6 places it at y = -38.
            placeable.placeRelative(0, (-modifier.a.offset).roundToInt())
        }
    }
}
