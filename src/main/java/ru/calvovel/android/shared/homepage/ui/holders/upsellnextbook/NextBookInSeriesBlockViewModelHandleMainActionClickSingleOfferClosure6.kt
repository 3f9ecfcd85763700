/*
 * A suspend action that behaves the same as Closure2. It asks the purchase dependency provider to
 * buy the captured book, with the view model's upsell source recorded in the history.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure6(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val bookInfo: BookInfoDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The second SourceInternalHistory argument is always null here, and the source is looked
        // up at invocation.
        viewModel.purchaseDependencyProvider.purchaseTheBook(
            bookInfo,
            SourceInternalHistory(viewModel.getUpsellSource(), null)
        )
    }
}
