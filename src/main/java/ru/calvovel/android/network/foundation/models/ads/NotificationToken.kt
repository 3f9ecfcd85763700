/*
 * Serializable wrapper around one token string; the empty companion can host companion-object
 * extensions.
 */
package ru.calvovel.android.network.foundation.models.ads

import kotlinx.serialization.Serializable

@Serializable
data class NotificationToken(
    val token: String,
){
    companion object
}
