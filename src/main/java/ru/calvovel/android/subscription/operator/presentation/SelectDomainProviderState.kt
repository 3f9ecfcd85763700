/*
 * Holds the states the domain provider dialog renders: a subscription list, Error, which closes
 * the dialog, and Empty, which changes nothing.
 */
package ru.calvovel.android.subscription.operator.presentation

import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.mvvm.UIState

/**
 *  Used to render the domain provider dialog's content
 */
sealed class SelectDomainProviderState : UIState {
    data class OperatorSubscriptions(val items: List<OperatorSubscription>) : SelectDomainProviderState()

    object Error : SelectDomainProviderState()

    object Empty : SelectDomainProviderState()
}
