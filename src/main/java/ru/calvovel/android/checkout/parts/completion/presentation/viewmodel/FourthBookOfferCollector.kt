/*
 * Reloads the completion screen without a loader for each emitted offer; the offer value itself is
 * not used.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain

class FourthBookOfferCollector(val model: CheckoutCompletionViewModel) : FlowCollector<FourthBookOfferDomain> {
    override suspend fun emit(value: FourthBookOfferDomain) {
        model.loadScreen(false)
    }
}
