/*
 * Defines the one-off management events, each a SingleLiveEvent: three data objects that request a
 * dialog or the management options, and ShowToast.
 */
package ru.calvovel.android.subscription.management.presentation

import ru.calvovel.android.core.mvvm.SingleLiveEvent

sealed interface LitresSubscriptionManagementEvent : SingleLiveEvent {
  data object ShowCancelAutoRenewDialog : LitresSubscriptionManagementEvent

  data object ShowCancelSubscriptionPlanChangeDialog : LitresSubscriptionManagementEvent

  data object ShowManagementOptions : LitresSubscriptionManagementEvent

  /**
   * ShowToast is the only event with a payload, and its message is ready text rather than a
   * resource id.
   */
  data class ShowToast(
    val message: String,
  ) : LitresSubscriptionManagementEvent
}
