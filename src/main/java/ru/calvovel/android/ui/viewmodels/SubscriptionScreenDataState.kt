/*
 * Subscription screen data loading as three states; only Ready carries SubscriptionScreenData,
 * held in a mutable var.
 */
package ru.calvovel.android.ui.viewmodels

import ru.calvovel.android.domain.profile.SubscriptionScreenData

sealed class SubscriptionScreenDataState {
    object Initial : SubscriptionScreenDataState()
    object Loading : SubscriptionScreenDataState()
    data class Ready(var data: SubscriptionScreenData) : SubscriptionScreenDataState()
}
