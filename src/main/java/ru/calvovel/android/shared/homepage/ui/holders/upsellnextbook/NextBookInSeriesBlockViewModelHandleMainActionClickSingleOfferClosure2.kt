/*
 * A suspend action that asks the view model's purchase dependency provider to buy the captured
 * book, tagging the request with a SourceInternalHistory built from the upsell source.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure2(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val bookInfo: BookInfoDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The upsell source is read when the action runs, not when it is built, so it reflects the
        // view model's state at that moment.
        viewModel.purchaseDependencyProvider.purchaseTheBook(
            bookInfo,
            SourceInternalHistory(viewModel.getUpsellSource(), null)
        )
    }
}
