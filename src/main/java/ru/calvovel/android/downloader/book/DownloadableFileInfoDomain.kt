package ru.calvovel.android.downloader.book

/**
 * A file of an item that is waiting to be downloaded; the next-file chooser groups these by itemId.
 */
data class DownloadableFileInfoDomain(
    val itemId: Long,
    val type: DownloadableFileType,
)

/**
 * Kind of a downloadable file; the chooser prefers PAGES files of the preferred item.
 */
enum class DownloadableFileType {
    PAGES,
}
