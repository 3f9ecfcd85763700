package androidx.compose.foundation.text.selection

import android.os.Bundle
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.tiles.viewholder.model.TripleDotAction

/**
 * The when on a picks which behaviour this object has; b is the object that behaviour captured.
 */
class CapturedBehaviourFunction2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        0 -> run { 
            val layoutCoordinates = b as LayoutCoordinates
            // Both arguments must be Selectables, or the cast throws.
            val selectableLayout = (p1 as Selectable).layoutCoordinates
            val otherSelectableLayout = (p2 as Selectable).layoutCoordinates

            val selectableStart: Offset
            val selectableEnd: Offset
            // A selectable with no layout coordinates becomes a zero-size box at the origin, so it
            // sorts before laid-out ones below or right of it.
            if (selectableLayout != null) {
                // Both boxes are mapped into b's coordinate space so their positions can be
                // compared.
                selectableStart = layoutCoordinates.localPositionOf(selectableLayout, Offset.Zero)
                val size = selectableLayout.size
                // The end is the bottom-right corner: start (10, 20) with size 30x40 gives (40,
                // 60).
                selectableEnd = Offset(selectableStart.x + size.width, selectableStart.y + size.height)
            } else {
                selectableStart = Offset.Zero
                selectableEnd = Offset.Zero
            }

            val otherStart: Offset
            val otherEnd: Offset
            if (otherSelectableLayout != null) {
                otherStart = layoutCoordinates.localPositionOf(otherSelectableLayout, Offset.Zero)
                val size = otherSelectableLayout.size
                otherEnd = Offset(otherStart.x + size.width, otherStart.y + size.height)
            } else {
                otherStart = Offset.Zero
                otherEnd = Offset.Zero
            }

            // Selectables in a row are ordered by x, otherwise by y.
            if (inARow(selectableStart, selectableEnd, otherStart, otherEnd)) {
                compareValues(selectableStart.x, otherStart.x)
            } else {
                compareValues(selectableStart.y, otherStart.y)
            }
        }
        1 -> run { 
            val fragment = b as BookCardFragment
            val bundle = p2 as Bundle
            // The flag defaults to false, so a result without this key never reloads quotes.
            if (bundle.getBoolean("ReviewsListsFragment.LIKE_DISLIKE_QUOTE_RESULT", false)) {
                fragment.viewModel.loadQuotes()
            }
            Unit
        }
        else -> {
            val trippleDotAction = b as TripleDotAction
            val composer = p1 as Composer
            val changed = (p2 as Int)

            // The body runs unless the low two bits of changed equal 2, e.g. changed = 6 gives 6
            // and 3 = 2, so the composer may skip.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Trace start and end sit under the same check, so every started event is ended.
                if (isTraceInProgress()) {
                    traceEventStart(-1602132158, changed, -1, "ru.calvovel.android.customdebug.xmltocompose.TripleDotMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (XmlToComposeArtCell.kt:220)")
                }
                TextKt.`Text-Nvy7gAk`(
                    trippleDotAction.label,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When the body is skipped, the group is still closed so composer positions stay
                // balanced.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
