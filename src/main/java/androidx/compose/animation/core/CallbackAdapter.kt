/*
 * Runs one of several fixed actions on the held target for each call, picking the action by the
 * integer case given at construction. Cases 0 and 2 return Unit. Cases 1 and 3 return what the
 * target computes. Any case index other than 0 to 3 is treated as a favourite toggle on a view
 * holder.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.composer.gapbuffer.asGapAnchor

import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Single-argument function bound to [target]; its behaviour is selected by [caseIndex].
 */
class CallbackAdapter<in T>(
    val target: Any,
    val caseIndex: Int
) : Function1<T, Any?> {

    /**
     * Every branch casts target and p1 to the types it needs, so a case index paired with the
     * wrong objects throws ClassCastException at the first cast.
     */
    override fun invoke(p1: T): Any? {
        return when (caseIndex) {
            0 -> {
                // SeekableTransitionState's first-frame callback: stores the frame time (private field).
                SeekableTransitionState::class.java.getDeclaredField("lastFrameTimeNanos")
                    .apply { isAccessible = true }.setLong(target as SeekableTransitionState<*>, p1 as Long)
                // Returns Unit so the caller gets no value from the reflective write.
                Unit
            }
            // Converts the reference's anchor to a gap anchor and returns the index the slot table
            // resolves for it.
            1 -> (target as SlotTable).anchorIndex((p1 as MovableContentStateReference).anchor.asGapAnchor())
            2 -> {
                (target as Function1<String, Any?>)(p1 as String)
                // The forwarded function's result is dropped.
                Unit
            }
            // p1 is ignored here.
            3 -> (target as Function0<Any?>)()
            else -> {
                target as GenreViewHolder
                val viewModal = target.viewModel
                val homeTab = target.homeTab
                val contentBlock = target.contentBlock
                // The view model's handler receives null as its third argument.
                viewModal.onFavouriteToggleClick(
                    p1 as ArtSliderTileItem,
                    homeTab.sourceInternal,
                    null,
                    contentBlock.topArtsUrl
                )
                Unit
            }
        }
    }
}
