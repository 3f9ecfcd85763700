package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** Whether a subscription renews itself; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(UserProlongationStatus.Serializer::class)
enum class UserProlongationStatus(val value: String) {
    ACTIVE("active"),
    CANCELLED("cancelled"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<UserProlongationStatus>("UserProlongationStatus", UserProlongationStatus::value, entries, UNSUPPORTED)
}
