/*
 * Converts a network failure into analytics download-failure info. HTTP failures get a category
 * derived from the status code and a text with code, payload and error body, while connection
 * failures get the NETWORK category and the exception message.
 */
package ru.calvovel.android.network.foundation.utils

import ru.calvovel.android.core.models.analytic.DownloadFailureCategory
import ru.calvovel.android.core.models.analytic.DownloadFailureInfo

fun NetworkFailure.toDownloadFailureInfo(): DownloadFailureInfo {
    return when (this) {
        is NetworkFailure.HttpFailure -> {
            return DownloadFailureInfo(
                category = DownloadFailureCategory.fromHttpCode(this.code),
                data = "HttpFailure code=${this.code}, payload:${this.payload}, errorBody=$errorBody"
            )
        }

        is NetworkFailure.NoConnection -> {
            // If the exception has no message, the text reads "NoConnection msg: null".
            return DownloadFailureInfo(
                category = DownloadFailureCategory.NETWORK,
                data = "NoConnection msg: ${this.exception.message}"
            )
        }
    }
}
