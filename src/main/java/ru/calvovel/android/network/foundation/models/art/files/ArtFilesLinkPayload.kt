/*
 * Wraps ArtFilesLinkData under a data field, producing the payload's nested serialized shape.
 */
package ru.calvovel.android.network.foundation.models.art.files

import kotlinx.serialization.Serializable

@Serializable
data class ArtFilesLinkPayload(
    val data: ArtFilesLinkData
)
