/*
 * A suspend action that forwards to the view model's Belverex offer handler.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure4(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val bookInfo: BookInfoDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the book's title is passed, as text, so the handler gets no other book data.
        viewModel.handleTakeByBelverexOffer(text = bookInfo.title)
    }
}
