/*
 * Models a book's download lifecycle as a sealed hierarchy, so a `when` over it can be exhaustive;
 * each state carries the book id, grouped into initial, in-progress and terminal families.
 */
package ru.calvovel.android.playerx.downloader.domain.models

import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason
import ru.calvovel.android.playerx.downloader.domain.models.reasons.RemoveReason

sealed class BookDownloadState {

    abstract val bookId: Long

    /**
     * Because StatusState extends TerminalState, any TerminalState check also matches
     * NotDownloaded, PartiallyDownloaded and Downloaded.
     */
    sealed class StatusState : TerminalState()

    sealed class InitialDownloadState : BookDownloadState()

    sealed class TerminalState : BookDownloadState()

    data class NotDownloaded(
        override val bookId: Long,
    ) : StatusState()

    data class PartiallyDownloaded(
        override val bookId: Long,
    ) : StatusState()

    data class Downloaded(
        override val bookId: Long,
    ) : StatusState()

    data class Canceled(
        override val bookId: Long,
        val reason: CancelReason
    ) : TerminalState()

    data class Failed(
        override val bookId: Long,
    ) : TerminalState()

    data class Removed(
        override val bookId: Long,
        val reason: RemoveReason
    ) : TerminalState()

    data class StartDownload(
        override val bookId: Long
    ) : InitialDownloadState()

    /**
     * Downloading extends the root directly, so it is neither initial nor terminal; progress has
     * no range enforced here.
     */
    data class Downloading(
        override val bookId: Long,
        val progress: Float
    ) : BookDownloadState()

}
