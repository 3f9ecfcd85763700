/*
 * Applies a user's rating to the book card optimistically: the rating item, the factoids item and
 * the book details get the new value, and the screen state is republished. After a short pause,
 * the rating may be reported and saved, and then the book is reloaded.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.FactoidsItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.rating.RatingItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class BookCardViewModelOnRatingClickClosure1x1(
    private val viewModel: BookCardViewModel,
    private val rating: Int,
    private val isFromDialog: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val state = currentData() ?: return

            val items = state.content

            val ratingIndex = items.indexOfFirst { it is RatingItem }
            val rateItem = items[ratingIndex] as RatingItem

            val factoidsIndex = items.indexOfFirst { it is FactoidsItem }
            val factoidsItem = items[factoidsIndex] as FactoidsItem

            // The edits go into a new list rather than the one held in the current state.
            val updatedItems = mutableListOf<DelegateAdapterItem>()
            updatedItems.addAll(items)
            updatedItems[ratingIndex] = rateItem.copy(ratingByUser = rating)
            updatedItems[factoidsIndex] = factoidsItem.copy(
                ratingInfo = factoidsItem.ratingInfo.copy(currentUserRating = rating)
            )

            val updatedBookInfo = state.bookDetails.copy(
                bookRating = state.bookDetails.bookRating.copy(userRating = rating)
            )
            updateBook(book = updatedBookInfo)

            setState(state.copy(content = updatedItems))

            delay(300)
            // Ratings made in the dialog skip the analytics event and the save call here. The
            // analytics event receives the book details from before this update.
            if (!isFromDialog) {
                bookCardAnalytics.sendBookCardRateClickEvent(state.bookDetails)
                rateBookUseCase(currentBookId(), rating)
            }

            reloadBook()
        }
    }
}
