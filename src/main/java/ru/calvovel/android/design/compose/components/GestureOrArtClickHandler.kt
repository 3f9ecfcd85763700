/*
 * Handles one of two events, chosen by kind: a nonzero kind forwards an art click to the
 * fragment's view model, and zero applies a vertical drag to a rotation state.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import ru.calvovel.android.analytics.di.EditorialBookSource
import ru.calvovel.android.editorial.detail.ui.EditorialDetailFragment

public class GestureOrArtClickHandler(
    public val target: Any,
    public val kind: Int,
) : (Any, Any) -> Unit {
    override fun invoke(
        change: Any,
        delta: Any,
    ) {
        // The casts are unchecked, so target, change and delta must match the kind or a
        // ClassCastException is thrown.
        if (kind != 0) {
            val fragment = target as EditorialDetailFragment
            val artId = change as Long
            val isApl = delta as Boolean
            fragment.viewModel.onArtClick(artId, isApl, EditorialBookSource.ART)
            return
        }
        val rotation = target as MutableFloatState
        (change as PointerInputChange).consume()
        (delta as Offset)
        // Only the vertical component counts: a delta of (5, 12) adds 12.
        rotation.floatValue += delta.y
    }
}
