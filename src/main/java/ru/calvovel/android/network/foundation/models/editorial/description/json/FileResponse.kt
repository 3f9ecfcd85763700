/*
 * Holds the url field of a file object in editorial JSON.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.Serializable

@Serializable
data class FileResponse(
    val url: String
)
