package ru.calvovel.android.core.models.analytic

/**
 * Where a failed download's cause lies; analytics report it in lower case.
 */
enum class DownloadFailureCategory {
    NETWORK,
    SERVER,
    CLIENT,
    LOCAL,
    UNKNOWN
}
