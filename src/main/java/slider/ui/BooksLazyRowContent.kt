/*
 * Fills a horizontal lazy list of books: when invoked with a list scope, it adds one item per
 * book, followed by a single trailing item built from the more-click callback. Keys, content types
 * and item bodies come from helper objects, and each helper is handed the same book list that sets
 * the item count.
 */
package slider.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose4.ComposeSwitchLambda
import kotlinx.collections.immutable.ImmutableList
import app.lambdas3.LambdaDispatcher19
import ru.calvovel.android.slider.view.HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x1
import ru.calvovel.android.slider.view.HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x2
import ru.calvovel.android.slider.view.HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x3
import app.di.typed

/**
 * Serves as the list-scope lambda itself, so an instance can be passed wherever a LazyListScope
 * block is expected; compared with CompactBooksLazyRowContent, it also takes showDetails and adds
 * the trailing item.
 */
internal class BooksLazyRowContent(
    private val books: ImmutableList<SliderItem.BookItem>,
    private val spacing: Float,
    private val itemContent: (SliderItem.BookItem, Boolean) -> Unit,
    private val onBookClick: (SliderItem.BookItem) -> Unit,
    private val onBookLongClick: (SliderItem.BookItem) -> Unit,
    private val showDetails: Boolean,
    private val onMoreClick: (ContentSource) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * The order of the two calls sets the layout: the book items come first and the trailing item
     * last, so an empty book list yields only the trailing item.
     */
    @Suppress("AvoidLazyForEachEntities")
    override fun invoke(scope: LazyListScope) {
        val key = LambdaDispatcher19(19)
        scope.items(
            count = books.size,
            key = HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x1(key.typed(), books),
            contentType = HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x2(books),
            itemContent = composableLambdaInstance(
                2039820996,
                true,
                HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x3(
                    books,
                    spacing,
                    itemContent,
                    onBookClick,
                    onBookLongClick,
                    showDetails,
                ),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
        scope.item(
            content = composableLambdaInstance(
                -1449845054,
                true,
                ComposeSwitchLambda(onMoreClick, 2),
            ) as @Composable LazyItemScope.() -> Unit,
        )
    }
}
