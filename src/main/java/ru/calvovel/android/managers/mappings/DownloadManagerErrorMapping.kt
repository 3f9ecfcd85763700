/*
 * Holds the app's own download error codes and translates platform download error codes into them.
 */
package ru.calvovel.android.managers.mappings

object DownloadManagerErrorMapping {
    const val ERROR_CANNOT_RESUME = 4
    const val ERROR_DEVICE_NOT_FOUND = 5
    const val ERROR_FILE_ALREADY_EXISTS = 6
    const val ERROR_FILE_ERROR = 7
    const val ERROR_HTTP_DATA_ERROR = 8
    const val ERROR_INSUFFICIENT_SPACE = 9
    const val ERROR_TOO_MANY_REDIRECTS = 10
    const val ERROR_UNHANDLED_HTTP_CODE = 11
    /**
     * Unspecified download error
     */
    const val ERROR_UNKNOWN = 0

    // Maps android.app.DownloadManager error codes to the codes above
    fun mapError(error: Int): Int {
        // Each listed platform code maps to exactly one local code; any other value, for example
        // 1000 or 1003, reaches the else branch and returns ERROR_UNKNOWN, which is 0.
        return when (error) {
            1001 -> ERROR_FILE_ERROR
            1002 -> ERROR_UNHANDLED_HTTP_CODE
            1004 -> ERROR_HTTP_DATA_ERROR
            1005 -> ERROR_TOO_MANY_REDIRECTS
            1006 -> ERROR_INSUFFICIENT_SPACE
            1007 -> ERROR_DEVICE_NOT_FOUND
            1008 -> ERROR_CANNOT_RESUME
            1009 -> ERROR_FILE_ALREADY_EXISTS
            else -> ERROR_UNKNOWN
        }
    }
}
