package ru.calvovel.android.pricemapper.mappers

import ru.calvovel.android.core.models.subscription.OperatorSubscription

// First subscription whose partner is LitRes, if any
internal fun findLitresSubscription(subscriptions: List<OperatorSubscription>): OperatorSubscription? {
    return subscriptions.firstOrNull { it.subscriptionPartner == "litres" }
}
