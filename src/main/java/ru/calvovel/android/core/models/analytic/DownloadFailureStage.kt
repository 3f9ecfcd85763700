package ru.calvovel.android.core.models.analytic

/**
 * The step of a download that failed: preparing it, fetching its link, or the download itself.
 */
enum class DownloadFailureStage {
    PREPARE,
    LINK_FETCH,
    DOWNLOAD
}
