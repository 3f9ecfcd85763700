package ru.calvovel.android.network.foundation.models.art.files

import kotlinx.serialization.Serializable

/**
 * One entry of an art file's manifest: the file's id and its name inside the book's files.
 */
@Serializable
data class ArtFilesManifestItemResponse(
    val id: String,
    val filename: String
)
