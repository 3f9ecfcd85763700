package ru.calvovel.android.network.foundation.models.push

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The kind of a push sent to the user; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(UserPushType.Serializer::class)
enum class UserPushType(val value: String) {
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<UserPushType>("UserPushType", UserPushType::value, entries, UNSUPPORTED)
}
