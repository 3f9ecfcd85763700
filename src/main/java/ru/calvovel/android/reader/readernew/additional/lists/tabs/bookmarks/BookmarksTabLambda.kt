/*
 * Dispatches on callOriginId inside a single Function1. With 0, target, argument and extra are
 * cast to a bookmark list and two callbacks, and input is cast to the LazyListScope on which the
 * rows are registered. With any other value they are cast to the view model, slider block and home
 * tab, and input to the Boolean passed to openList. The fields are typed Any, so a callOriginId
 * that does not match the values given fails with ClassCastException when invoked.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.carousel.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlinx.collections.immutable.ImmutableList

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel

/**
 * Shared lambda body: selector 0 fills the bookmarks LazyColumn,
 * any other selector opens the pre-order arts list.
 */
public class BookmarksTabLambda(
    public val target: Any,
    public val argument: Any,
    public val extra: Any,
    public val callOriginId: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (callOriginId) {
            0 -> {
                val bookmarks: List<*> = target as ImmutableList<*>
                val firstCallback = argument as Function1<*, *>
                val secondCallback = extra as Function1<*, *>
                val scope = input as LazyListScope
                val itemKey = n_2(11)
                val itemContentType = ReaderBookmarksTabBookmarksListLambdaInlinedItemsDefaultClosure0x0x1
                // bookmarks.size sets the row count, so an empty list adds no rows. The key and
                // content-type closures each get the list so they can look up the entry at a row
                // index, and the content closure also gets both callbacks.
                scope.items(
                    bookmarks.size,
                    ReaderBookmarksTabBookmarksListLambdaInlinedItemsDefaultClosure0x0x2(itemKey, bookmarks),
                    ReaderBookmarksTabBookmarksListLambdaInlinedItemsDefaultClosure0x0x3(itemContentType, bookmarks),
                    composableLambdaInstance(
                        802480018,
                        true,
                        ReaderBookmarksTabBookmarksListLambdaInlinedItemsDefaultClosure0x0x4(
                            bookmarks,
                            firstCallback,
                            secondCallback
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            else -> {
                (target as PreorderArtsSliderViewModel).openList(
                    argument as ContentBlockSoonInSalesArtSlider,
                    extra as HomeTab,
                    input as Boolean
                )
                return Unit
            }
        }
    }
}
