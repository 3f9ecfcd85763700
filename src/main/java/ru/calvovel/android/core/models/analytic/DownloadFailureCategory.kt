package ru.calvovel.android.core.models.analytic

/**
 * Where a failed download's cause lies; analytics report it in lower case.
 */
enum class DownloadFailureCategory {
    NETWORK,
    SERVER,
    CLIENT,
    LOCAL,
    UNKNOWN;

    companion object {
        /** A 4xx status is the client's fault, a 5xx the server's; any other code tells nothing. */
        fun fromHttpCode(code: Int): DownloadFailureCategory = when (code) {
            in 400..499 -> CLIENT
            in 500..599 -> SERVER
            else -> UNKNOWN
        }
    }
}
