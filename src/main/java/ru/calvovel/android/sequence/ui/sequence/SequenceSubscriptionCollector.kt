/*
 * Maps each subscription value to a button state and pushes it into the view model: any non-null
 * subscription means Subscribed, and null means NotSubscribed.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.account.domain.SequenceSubscription
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState

class SequenceSubscriptionCollector(
    private val model: BlurSequenceViewModel
) : FlowCollector<SequenceSubscription?> {
    override suspend fun emit(value: SequenceSubscription?) {
        val newValue = when {
            value != null -> TransparentSubscribeButtonState.Subscribed
            else -> TransparentSubscribeButtonState.NotSubscribed
        }
        model.updateSubscribedState(newValue)
    }
}
