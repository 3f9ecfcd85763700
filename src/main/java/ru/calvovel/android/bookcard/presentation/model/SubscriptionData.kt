/*
 * Pairs a nullable list of operator subscriptions with a nullable current subscription.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.core.models.subscription.OperatorSubscription

data class SubscriptionData(
    val operatorSubscriptions: List<OperatorSubscription>?,
    val currentOperatorSubscription: OperatorSubscription?
)
