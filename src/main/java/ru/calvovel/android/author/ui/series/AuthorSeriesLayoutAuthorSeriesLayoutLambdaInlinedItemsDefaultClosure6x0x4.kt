/*
 * Draws one lazy-list row by taking the sequence at the given index and showing it as a titled
 * horizontal book list. The row's clicks go to the shared callbacks object.
 */
package ru.calvovel.android.author.ui.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.calvovel.android.slider.view.HorizontalBookListView

private class AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure6x0x4(
    private val sequences: List<AuthorSeriesFlowViewModel.SequenceUiWrapper>,
    private val callbacks: AuthorSeriesCallbacks
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        items: LazyItemScope,
        index: Int
    ) {
        // An index outside sequences throws.
        val item = sequences[index]
        val sequenceName = item.sequence.title
        // A null art list becomes an empty persistent list, so HorizontalBookListView always gets
        // a list.
        val arts = item.sequenceArts?.toPersistentList() ?: persistentListOf()
        HorizontalBookListView(
            title = sequenceName,
            subtitle = null,
            items = arts,
            onAllBooksClick = {
                callbacks.onAllBooksClick(
                    it,
                    item.sequence.id,
                    item.sequence.title
                )
            },
            onFavouriteClick = callbacks.onFavouriteClick,
            onBookItemClick = callbacks.onBookItemClick,
        )
    }
}
