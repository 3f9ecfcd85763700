/*
 * Wraps the list of UserArtIdData entries that makes up a serialized payload.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.Serializable

@Serializable
data class UserArtIdPayload(
    val data: List<UserArtIdData>,
)
