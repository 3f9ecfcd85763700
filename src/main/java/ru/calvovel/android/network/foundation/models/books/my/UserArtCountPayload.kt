/*
 * Wraps the count object under the top-level JSON "data" key.
 */
package ru.calvovel.android.network.foundation.models.books.my

import kotlinx.serialization.Serializable

@Serializable
data class UserArtCountPayload(val data: UserArtCountPayloadData)
