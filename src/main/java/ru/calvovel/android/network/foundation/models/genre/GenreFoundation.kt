package ru.calvovel.android.network.foundation.models.genre

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A genre with its subgenres, as the genre tree sends it. */
@Serializable
data class GenreFoundation(
    val id: Long,
    val uuid: String,
    val name: String,
    val url: String? = null,
    @SerialName("cover_url") val coverUrl: String? = null,
    val subgenres: List<GenreFoundation>? = null,
)
