package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The kind of a user's subscription; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(UserSubscriptionType.Serializer::class)
enum class UserSubscriptionType(val value: String) {
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<UserSubscriptionType>("UserSubscriptionType", UserSubscriptionType::value, entries, UNSUPPORTED)
}
