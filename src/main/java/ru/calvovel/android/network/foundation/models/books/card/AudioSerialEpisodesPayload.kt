/*
 * Decodes a list of ArtChapterDto with its ArtPagination; both keys are required, since neither
 * field has a default.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.art.ArtPagination

@Serializable
data class AudioSerialEpisodesPayload(
    val data: List<ArtChapterDto>,
    val pagination: ArtPagination
)
