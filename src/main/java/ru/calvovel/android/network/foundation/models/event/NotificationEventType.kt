package ru.calvovel.android.network.foundation.models.event

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** What the user did with a push notification; an unknown value decodes as [View]. */
@Serializable(NotificationEventType.Serializer::class)
enum class NotificationEventType(val value: String) {
    Click("click"),
    Delivery("delivery"),
    LastClick("last_click"),
    MailSent("mail_sent"),
    PostMorte("post_morte"),
    PostMorteClick("post_morte_click"),
    RepeatClick("repeat_click"),
    View("view");

    object Serializer : EnumStringSerializer<NotificationEventType>("NotificationEventType", NotificationEventType::value, entries, View)
}
