/*
 * Turns values from a flow into visibility flags. Each recognised event switches one
 * caller-supplied MutableState to true, which lets the composable observing that state show the
 * sheet or dialog. Nothing in this class sets a flag back to false.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.mvvm.SingleLiveEvent
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementEvent

/**
 * Opens the options sheet or the matching dialog when the screen receives an event.
 */
class EventCollector<T>(
    val showManagementOptions: MutableState<Boolean>,
    val showCancelAutoRenewDialog: MutableState<Boolean>,
    val showCancelSubscriptionPlanChangeDialog: MutableState<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes every emitted value is a SingleLiveEvent, and any other value throws a
        // ClassCastException. Events of other subtypes match no branch and are ignored.
        val event = value as SingleLiveEvent
        when (event) {
            is LitresSubscriptionManagementEvent.ShowManagementOptions -> {
                showManagementOptions.value = true
            }

            is LitresSubscriptionManagementEvent.ShowCancelAutoRenewDialog -> {
                showCancelAutoRenewDialog.value = true
            }

            is LitresSubscriptionManagementEvent.ShowCancelSubscriptionPlanChangeDialog -> {
                showCancelSubscriptionPlanChangeDialog.value = true
            }
        }
    }
}
