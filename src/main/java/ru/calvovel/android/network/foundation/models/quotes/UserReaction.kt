package ru.calvovel.android.network.foundation.models.quotes

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The user's reaction to a quote; an unknown value decodes as [NO_REACTION]. */
@Serializable(UserReaction.Serializer::class)
enum class UserReaction(val value: String) {
    LIKE("like"),
    DISLIKE("dislike"),
    NO_REACTION("no_reaction");

    object Serializer : EnumStringSerializer<UserReaction>("UserReaction", UserReaction::value, entries, NO_REACTION)
}
