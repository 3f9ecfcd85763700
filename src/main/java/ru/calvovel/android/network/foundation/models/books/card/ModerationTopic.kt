package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The topic of a moderation mark on an art; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(ModerationTopic.Serializer::class)
enum class ModerationTopic(val value: String) {
    DRUG("drug"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<ModerationTopic>("ModerationTopic", ModerationTopic::value, entries, UNSUPPORTED)
}
