/*
 * Implements one two-argument callback whose kind picks the action: kind 0 moves an anchored drag
 * to a new offset and remembers it, and any other kind forwards a tapped book and its holder's tag
 * model to a captured listener.
 */
package androidx.compose.material3

import androidx.compose.foundation.gestures.AnchoredDragScope
import kotlin.jvm.internal.Ref
import ru.calvovel.android.genres.presentation.tags.popular.adapter.BooksForTagViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem

/** Shared two-argument callback; [kind] selects which pair of captured values is used. */
class ActionDispatchLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as AnchoredDragScope
                val lastOffset = second as Ref.FloatRef
                val newOffset = p1 as Float
                // p1 is the target offset and p2 the velocity handed to dragTo.
                scope.dragTo(newOffset, p2 as Float)
                // Stored only after the drag call returns, so a throwing dragTo leaves the
                // previous offset.
                lastOffset.element = newOffset
                return Unit
            }
            else -> {
                val listener = first as Function2<Any?, Any?, Any?>
                val holder = second as BooksForTagViewHolder
                // The position argument is checked by the cast but not forwarded.
                p1 as Int
                val book = p2 as ArtSliderTileItem
                listener.invoke(book, holder.item.tagModel)
                return Unit
            }
        }
    }
}
