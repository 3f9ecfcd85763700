package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumIntSerializer

/** A subscription period in months; an unknown number decodes as [UNSUPPORTED]. */
@Serializable(SubscriptionDuration.Serializer::class)
enum class SubscriptionDuration(val value: Int) {
    ONE_MONTH(1),
    THREE_MONTHS(3),
    SIX_MONTHS(6),
    TWELVE_MONTHS(12),
    UNSUPPORTED(-1);

    object Serializer : EnumIntSerializer<SubscriptionDuration>("SubscriptionDuration", SubscriptionDuration::value, entries, UNSUPPORTED)
}
