/*
 * Carries a notification payload decoded from JSON by kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.bookcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * artId binds item_id, and notificationType binds the update_events list.
 */
@Serializable
data class NotificationEvent(
	@SerialName("item_id")
	val artId: String,
	@SerialName("item_type")
	val itemType: String,
	@SerialName("update_events")
	val notificationType: List<String>
)
