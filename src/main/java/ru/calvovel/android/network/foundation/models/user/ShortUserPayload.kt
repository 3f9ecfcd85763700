/*
 * Wraps a ShortUserData object under a JSON key named data.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.Serializable

@Serializable
data class ShortUserPayload(
    val data: ShortUserData
)
