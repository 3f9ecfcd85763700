/*
 * Serializable wrapper that nests the upload status data under a field named data.
 */
package ru.calvovel.android.network.foundation.models.books.my

import kotlinx.serialization.Serializable

@Serializable
data class CustomBookUploadStatusPayload(
    val data: CustomBookUploadStatusData,
)
