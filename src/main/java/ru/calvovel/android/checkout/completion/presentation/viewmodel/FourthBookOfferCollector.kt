package ru.calvovel.android.checkout.completion.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain

// Reloads the screen without a loader whenever a new fourth book offer arrives.
class FourthBookOfferCollector<T>(
    val viewModel: CheckoutCompletionViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a FourthBookOfferDomain throws ClassCastException here and ends the
        // collection.
        value as FourthBookOfferDomain
        viewModel.loadScreen(false)
    }
}
