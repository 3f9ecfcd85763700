/*
 * Describes one uploaded local book by upload id, file name and a processing status, where JSON
 * null maps to null.
 */
package ru.calvovel.android.network.foundation.models.books.my

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Because the JSON keys are fixed by SerialName, renaming these Kotlin properties leaves the wire
 * format unchanged.
 */
@Serializable
@OpenApiName("UserUploadSerializer")
data class UserLocalBookInProcess(
    @SerialName("user_upload_id")
    val userUploadId: Int,
    @SerialName("file_name")
    val fileName: String,
    @SerialName("status")
    val status: BookUploadState?
)
