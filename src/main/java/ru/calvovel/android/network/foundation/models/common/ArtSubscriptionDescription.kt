package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/**
 * The user's subscription state for an art; an unknown value decodes as [UNSUPPORTED].
 */
@Serializable(ArtSubscriptionDescription.Serializer::class)
enum class ArtSubscriptionDescription(val value: String) {
    ACTIVE_SUBSCRIPTION("active_subscription"),
    SUBSCRIPTION_EXPIRED("subscription_expired"),
    NO_SUBSCRIPTION("no_subscription"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<ArtSubscriptionDescription>(
        "ArtSubscriptionDescription", ArtSubscriptionDescription::value, entries, UNSUPPORTED
    )
}
