/*
 * A suspend action that, when invoked, asks the view model's purchase dependency provider to get
 * the captured book as free; any result or failure stays with that provider.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val bookInfo: BookInfoDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.purchaseDependencyProvider.getBookAsFree(bookInfo)
    }
}
