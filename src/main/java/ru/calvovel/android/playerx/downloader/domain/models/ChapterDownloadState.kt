/*
 * Models a chapter download's status as a closed set of states. Each state carries the owning book
 * id and the chapter id, so a consumer can match any update to its chapter. Only Downloading
 * carries progress figures; the other states are plain markers.
 */
package ru.calvovel.android.playerx.downloader.domain.models

public sealed class ChapterDownloadState {
    abstract val bookId: Long
    abstract val chapterId: String

    public data class Queued(
        override val bookId: Long,
        override val chapterId: String,
    ) : ChapterDownloadState()

    public data class Stopped(
        override val bookId: Long,
        override val chapterId: String
    ) : ChapterDownloadState()

    /**
     * The percent and byte figures come straight from media3, where an unknown value is reported
     * as a negative unset constant rather than zero.
     */
    public data class Downloading(
        override val bookId: Long,
        override val chapterId: String,
        val percent: Float,
        val bytesDownloaded: Long,
        val bytesTotal: Long,
    ) : ChapterDownloadState()

    public data class Downloaded(
        override val bookId: Long,
        override val chapterId: String,
    ) : ChapterDownloadState()

    public data class Failed(
        override val bookId: Long,
        override val chapterId: String,
    ) : ChapterDownloadState()

    public data class Removing(
        override val bookId: Long,
        override val chapterId: String,
    ) : ChapterDownloadState()

    /**
     * Fallback for any media3 state without its own case here, such as the restarting state.
     */
    public data class Unknown(
        override val bookId: Long,
        override val chapterId: String,
    ) : ChapterDownloadState()

    /**
     * The media3 mapping in getState never produces this state.
     */
    public data class StartDownload(
        override val bookId: Long,
        override val chapterId: String,
    ) : ChapterDownloadState()
}
