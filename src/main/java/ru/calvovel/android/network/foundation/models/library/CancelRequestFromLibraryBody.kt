/*
 * Serializable request body that carries a single Long id under the JSON key art_id.
 */
package ru.calvovel.android.network.foundation.models.library

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelRequestFromLibraryBody(
    @SerialName("art_id")
    val artId: Long
)
