/*
 * Draws one row of the series list by showing the sequence at the given index as a
 * HorizontalBookListView titled with the sequence title. Book clicks and favourite toggles go
 * straight to the shared callbacks. The all-books action adds the sequence id and title to the
 * refresh flag before calling onAllBooksClick. A null sequenceArts list is shown as an empty
 * persistent list.
 */
package ru.calvovel.android.author.ui.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import app.di.callComposable
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import ru.calvovel.android.slider.view.HorizontalBookListView

class AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure4x0x4(
    private val sequences: List<AuthorSeriesFlowViewModel.SequenceUiWrapper>,
    private val callbacks: AuthorSeriesCallbacks,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        // The index is in range because the LazyColumn count is sequences.size.
        val item = sequences[index]
        scope.apply {
            HorizontalBookListView(
                title = item.sequence.title,
                subtitle = null,
                items = item.sequenceArts?.toPersistentList() ?: persistentListOf(),
                onAllBooksClick = { needRefresh ->
                    callbacks.onAllBooksClick.invoke(
                        needRefresh,
                        item.sequence.id,
                        item.sequence.title
                    )
                },
                onFavouriteClick = callbacks.onFavouriteClick,
                onBookItemClick = callbacks.onBookItemClick
            )
        }
    }
}
