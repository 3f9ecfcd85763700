/*
 * Serializable notification event model that uses snake_case keys; the pack and push ids may be
 * null, but the event type is required.
 */
package ru.calvovel.android.network.foundation.models.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendNotificationEvent(
    @SerialName("notification_pack_id")
    val packId: Long?,
    @SerialName("event_type")
    val eventType: NotificationEventType,
    @SerialName("push_id")
    val pushId: Long?
)
