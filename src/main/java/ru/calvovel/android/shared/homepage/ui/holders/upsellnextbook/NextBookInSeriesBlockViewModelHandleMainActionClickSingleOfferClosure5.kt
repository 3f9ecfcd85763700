/*
 * A suspend action that hands the captured book to the purchase dependency provider's
 * getAsFourBookPresent call.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure5(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val bookInfo: BookInfoDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The book info is passed straight through, and nothing returned is read here.
        viewModel.purchaseDependencyProvider.getAsFourBookPresent(bookInfo)
    }
}
