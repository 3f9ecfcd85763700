/*
 * A suspend action that emits a ShowConfirmTakeBookByBelverexDialog event carrying the captured
 * title on the view model's events flow, for collectors of that flow.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope

internal class NextBookInSeriesBlockViewModelHandleTakeByBelverexOfferClosure(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val bookTitle: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventsFlow.emit(
            NextBookInSeriesEvents.ShowConfirmTakeBookByBelverexDialog(bookTitle)
        )
    }
}
