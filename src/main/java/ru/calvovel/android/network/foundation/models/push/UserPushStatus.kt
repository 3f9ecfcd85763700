package ru.calvovel.android.network.foundation.models.push

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The state of a push sent to the user; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(UserPushStatus.Serializer::class)
enum class UserPushStatus(val value: String) {
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<UserPushStatus>("UserPushStatus", UserPushStatus::value, entries, UNSUPPORTED)
}
