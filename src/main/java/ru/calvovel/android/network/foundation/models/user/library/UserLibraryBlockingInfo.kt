/*
 * Holds the block reason and time, both nullable; the time is read from the JSON key blocked_at.
 */
package ru.calvovel.android.network.foundation.models.user.library

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLibraryBlockingInfo(
    val reason: String?,
    @SerialName("blocked_at")
    val blockedAt: String?
)
