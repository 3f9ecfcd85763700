/*
 * Holds an order reply's auth form, whose data and notification_url may each be null.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderResponseAuthForm(
    val data: OrderResponseAuthFormData?,
    @SerialName("notification_url")
    val notificationUrl: String?
)
