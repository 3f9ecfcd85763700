/*
 * Fills a compact horizontal lazy list with one item per book and nothing else. Each item's key,
 * content type and body come from helper objects built over the same book list. The body also
 * receives the spacing, the item content callback and the click and long-click handlers.
 */
package slider.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList
import app.lambdas3.LambdaDispatcher5
import ru.calvovel.android.slider.view.CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x1
import ru.calvovel.android.slider.view.CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x2
import ru.calvovel.android.slider.view.CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x3
import app.di.typed

/**
 * Acts directly as the LazyListScope block; unlike BooksLazyRowContent, it takes no details flag
 * and adds no trailing item.
 */
internal class CompactBooksLazyRowContent(
    private val books: ImmutableList<SliderItem.BookItem>,
    private val spacing: Float,
    private val itemContent: (SliderItem.BookItem, Boolean) -> Unit,
    private val onBookClick: (SliderItem.BookItem) -> Unit,
    private val onBookLongClick: (SliderItem.BookItem) -> Unit,
) : (LazyListScope) -> Unit {
    @Suppress("AvoidLazyForEachEntities")
    override fun invoke(scope: LazyListScope) {
        val key = LambdaDispatcher5(16)
        // The item count equals books.size, so an empty list adds no items and leaves the row
        // empty; the keys built here must stay unique across the list, because Compose rejects
        // duplicate item keys.
        scope.items(
            count = books.size,
            key = CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x1(
                key.typed(),
                books,
            ),
            contentType = CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x2(
                books,
            ),
            itemContent = composableLambdaInstance(
                2039820996,
                true,
                CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x3(
                    books,
                    spacing,
                    itemContent,
                    onBookClick,
                    onBookLongClick,
                ),
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
