/*
 * Launches the subscription refresh scenario on the view model scope, without the plan reload that
 * initSubscriptionState performs.
 */
package ru.calvovel.android.subscription.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LitresSubscriptionViewModel.updateSubscriptionState() {
    viewModelScope.launch {
        refreshSubscriptionsScenario()
    }
}
