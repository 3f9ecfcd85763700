/*
 * Data class carrying one BookUploadState, serializable through kotlinx.serialization and tagged
 * with a separate OpenApiName string.
 */
package ru.calvovel.android.network.foundation.models.books.my

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("UserUploadStatusSerializer")
data class CustomBookUploadStatusData(
    val status: BookUploadState,
)
