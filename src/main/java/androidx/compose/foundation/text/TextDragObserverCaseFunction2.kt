/*
 * A two-argument callback whose action depends on a. With 0 it forwards the second argument as a
 * drag offset to a TextDragObserver. With 1 it pushes a fullscreen subscription landing fragment
 * onto a navigator. With any other value it reloads a book card's book when a result bundle
 * carries a true flag.
 */
package androidx.compose.foundation.text

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.geometry.Offset
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment

class TextDragObserverCaseFunction2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                val observer = b as TextDragObserver
                // Only p2 is read in this branch, and p1 is ignored.
                val dragAmount = p2 as Offset
                observer.onDrag(dragAmount)
                return Unit
            }
            1 -> {
                val sourceInternal = b as SourceInternal
                // Here p1 is the navigator and p2 the context used to build the fragment.
                val handler = p1 as BaseNavigation
                val context = p2 as Context
                handler.pushFragment(LitresSubscriptionLandingFragment.newInstanceFullscreen(sourceInternal, context))
                return Unit
            }
            else -> {
                val fragment = b as BookCardFragment
                val bundle = p2 as Bundle
                // A missing key reads as false, so a bundle without the flag leaves the book
                // untouched.
                val quoteChanged = bundle.getBoolean("ReviewsListsFragment.LIKE_DISLIKE_QUOTE_RESULT", false)
                if (quoteChanged) {
                    fragment.viewModel.reloadBook()
                }
                return Unit
            }
        }
    }
}
