/*
 * Defines the domain subscription period lengths and maps the network duration enum onto them by
 * name, keeping UNSUPPORTED as its own value.
 */
package ru.calvovel.android.subscription.litres.domain.model

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionDuration

/** How long one period of the subscription lasts. */
@Serializable
enum class SubscriptionDurationDomain {
    ONE_MONTH,
    THREE_MONTHS,
    SIX_MONTHS,
    TWELVE_MONTHS,
    UNSUPPORTED,
}

/**
 * The when has no else branch, so a new network duration must be mapped here before the code
 * compiles.
 */
fun SubscriptionDuration.toDomain() = when (this) {
    SubscriptionDuration.ONE_MONTH -> SubscriptionDurationDomain.ONE_MONTH
    SubscriptionDuration.THREE_MONTHS -> SubscriptionDurationDomain.THREE_MONTHS
    SubscriptionDuration.SIX_MONTHS -> SubscriptionDurationDomain.SIX_MONTHS
    SubscriptionDuration.TWELVE_MONTHS -> SubscriptionDurationDomain.TWELVE_MONTHS
    SubscriptionDuration.UNSUPPORTED -> SubscriptionDurationDomain.UNSUPPORTED
}
