/*
 * Error body of a failed audio download, with the JSON keys error_code and error_msg mapped to
 * Kotlin names, and a nullable status and message.
 */
package ru.calvovel.android.playerx.downloader.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AudioDownloadError(
    @SerialName("error_code")
    val errorCode: Int,
    val status: String?,
    @SerialName("error_msg")
    val errorMessage: String?,
) {
    /**
     * Named errorCode values from 1 to 8; any other code has no name here.
     */
    companion object {
        const val ERROR_CODE_BAD_REQUEST = 1
        const val ERROR_CODE_NOT_AUTHORIZED = 2
        const val ERROR_CODE_NO_RELEASE_FILE = 3
        const val ERROR_CODE_USER_HAS_NOT_BOOK = 4
        const val ERROR_CODE_BOOK_NOT_FOUND = 5
        const val ERROR_CODE_EMPTY_FILE = 6
        const val ERROR_CODE_DOWNLOAD_LIMIT = 7
        const val ERROR_CODE_DRM_FILE = 8
    }
}
