/*
 * Wraps CreateLibraryRequestData so JSON nests it under data, e.g. {"data":{"is_instant":true}}.
 */
package ru.calvovel.android.network.foundation.models.library

import kotlinx.serialization.Serializable

@Serializable
data class CreateLibraryRequestPayload(
    val data: CreateLibraryRequestData
)
