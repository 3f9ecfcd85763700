/*
 * Dispatches a two-argument call on `kind`, and every branch returns Unit. Kind 0 forwards a drag
 * delta to a text drag observer. Kind 1 pushes a full-screen placeholder fragment that hosts an
 * author's book list. Any other kind runs a composable body that wraps a view holder's content in
 * the app theme.
 */
package androidx.compose.foundation.text

import android.content.Context
import androidx.compose.material3.adaptive.layout.ComposableContentFunction2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.geometry.Offset
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.ui.fragments.authorbookslist.AuthorBooksListFragment

class TextFieldContentFunction2(
    val target: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (kind) {
            0 -> {
                (target as TextDragObserver).onDrag(obj2 as Offset)
                return Unit
            }
            1 -> {
                val str = target as String
                val baseNavigation = obj as BaseNavigation
                val context = obj2 as Context
                // The target string becomes the list fragment's arguments, and the title comes
                // from a string resource resolved with the passed context.
                baseNavigation.pushFragment(
                    FullScreenPlaceholderFragment.newInstance(
                        AuthorBooksListFragment::class.java,
                        AuthorBooksListFragment.getArguments(str),
                        R.drawable.ic_ab_back,
                        context.getString(R.string.book_card_other_books)
                    )
                )
                return Unit
            }
            else -> {
                val artSliderViewHolder = target as ArtSliderViewHolder
                val composer = obj as Composer
                val intValue = obj2 as Int
                // When the low two bits of the change mask are 2, the composer may skip this
                // group, and skipToGroupEnd then keeps the earlier output instead of recomposing
                // it.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        // The start and end trace calls are each guarded by isTraceInProgress so
                        // they stay paired.
                        traceEventStart(1865067451, intValue, -1, "ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder.<anonymous>.<anonymous> (ArtSliderViewHolder.kt:65)")
                    }
                    // The themed content is a remembered composable lambda built from the same
                    // view holder with kind 3, under a fixed key.
                    LitresTheme(
                        false,
                        null,
                        rememberComposableLambda(869397992, true, ComposableContentFunction2(artSliderViewHolder, 3), composer, 54),
                        composer,
                        384,
                        3
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
