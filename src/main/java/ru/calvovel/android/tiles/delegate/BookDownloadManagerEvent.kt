/*
 * Defines the events a book download reports, each tied to one book by its id and usable anywhere
 * a GlobalEvent is expected. Because the interface is sealed, a when over these events can cover
 * every variant with no else branch. Some variants carry extra data: a progress percentage, an
 * error code or a notify flag.
 */
package ru.calvovel.android.tiles.delegate

import androidx.compose.runtime.internal.StabilityInferred

sealed interface BookDownloadManagerEvent : GlobalEvent {
    /**
     * Every variant has this id, so a listener can filter by book without matching the concrete
     * type.
     */
    val bookId: Long

    @StabilityInferred(parameters = 1)
    data class OnDownloadStarted(
        override val bookId: Long,
    ) : BookDownloadManagerEvent

    @StabilityInferred(parameters = 1)
    data class OnDownloadProgressChanged(
        override val bookId: Long,
        val totalProgressPercent: Int,
    ) : BookDownloadManagerEvent

    @StabilityInferred(parameters = 1)
    data class OnDownloadCompleted(override val bookId: Long) : BookDownloadManagerEvent

    @StabilityInferred(parameters = 1)
    data class OnDownloadFailed(
        override val bookId: Long,
        val errorCode: Int,
    ) : BookDownloadManagerEvent

    @StabilityInferred(parameters = 1)
    data class OnDownloadCancelled(
        override val bookId: Long,
        val notify: Boolean,
    ) : BookDownloadManagerEvent

    @StabilityInferred(parameters = 1)
    data class OnFragmentDeleted(override val bookId: Long) : BookDownloadManagerEvent

    @StabilityInferred(parameters = 1)
    data class OnBookDeleted(
        override val bookId: Long,
        val notify: Boolean,
    ) : BookDownloadManagerEvent
}
