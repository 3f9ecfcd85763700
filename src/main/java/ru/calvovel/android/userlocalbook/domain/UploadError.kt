/*
 * Upload failures are either a file problem with a message or a wrapped NetworkFailure.
 */
package ru.calvovel.android.userlocalbook.domain

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class UploadError {
    data class FileError(val message: String) : UploadError()
    data class NetworkError(val failure: NetworkFailure) : UploadError()
}
