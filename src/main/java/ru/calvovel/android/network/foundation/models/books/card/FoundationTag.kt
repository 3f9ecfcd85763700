package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable

/** A tag of an art as the book card sends it. */
@Serializable
data class FoundationTag(
    val id: Long,
    val uuid: String,
    val name: String,
    val url: String?,
)
