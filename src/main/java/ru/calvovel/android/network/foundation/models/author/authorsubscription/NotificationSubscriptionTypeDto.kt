package ru.calvovel.android.network.foundation.models.author.authorsubscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** Which of an author's news the user is told about; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(NotificationSubscriptionTypeDto.Serializer::class)
enum class NotificationSubscriptionTypeDto(val value: String) {
    ALL("all"),
    NONE("none"),
    NOT_SUBSCRIBED("not_subscribed"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<NotificationSubscriptionTypeDto>("NotificationSubscriptionTypeDto", NotificationSubscriptionTypeDto::value, entries, UNSUPPORTED)
}
