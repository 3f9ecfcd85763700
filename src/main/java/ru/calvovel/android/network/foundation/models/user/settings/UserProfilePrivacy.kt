package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** Who can see the user's profile; an unknown value decodes as [PUBLIC]. */
@Serializable(UserProfilePrivacy.Serializer::class)
enum class UserProfilePrivacy(val value: String) {
    PUBLIC("public"),
    PRIVATE("closed");

    object Serializer : EnumStringSerializer<UserProfilePrivacy>("UserProfilePrivacy", UserProfilePrivacy::value, entries, PUBLIC)
}
