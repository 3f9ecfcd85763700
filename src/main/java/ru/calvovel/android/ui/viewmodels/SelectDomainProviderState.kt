/*
 * Models three screen states for choosing a subscription domain: nothing loaded yet, a failure, or
 * a list of operator subscriptions.
 */
package ru.calvovel.android.ui.viewmodels

import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.mvvm.UIState

sealed class SelectDomainProviderState : UIState {
    object Empty : SelectDomainProviderState()
    object Error : SelectDomainProviderState()

    data class OperatorSubscriptions(
        val items: List<OperatorSubscription>
    ) : SelectDomainProviderState()
}
