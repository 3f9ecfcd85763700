/*
 * Starts a book download and reports whether it was accepted, using the audio scenario for audio
 * books and the download manager for the rest. The BookInfoDomain overload unpacks the hub id,
 * audio flag and art type into the main overload, which may also send a DownloadFileClick
 * analytics event. invokeJava gives a non-suspending entry point that launches audio work on an IO
 * scope and returns no result.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.DownloadFileClick
import ru.calvovel.android.analytic.manager.events.track
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadAudioBookByIdScenario

class DownloadBookScenario(
    private val downloadAudioBookByIdScenario: DownloadAudioBookByIdScenario,
    private val downloadManager: LTBookDownloadManager,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val analyticManager: AnalyticManager,
    private val logger: Logger
) {

    /**
     * This overload leaves isFromTiles at its default of false, so no analytics event is sent from
     * this path.
     */
    suspend operator fun invoke(
        bookInfo: BookInfoDomain,
        analyticsAction: DownloadFileClick.Action? = null,
        sourceInternal: SourceInternal? = null
    ): Boolean {
        return invoke(
            bookId = bookInfo.hubId,
            isAnyAudio = bookInfo.isAnyAudio,
            analyticsAction = analyticsAction,
            sourceInternal = sourceInternal,
            bookType = bookInfo.getArtType()
        )
    }

    /**
     * Callable without coroutines: audio downloads run fire-and-forget on a new IO scope, and
     * non-audio downloads always use the Reader source.
     */
    fun invokeJava(bookInfo: BookInfoDomain) {
        if (bookInfo.isAnyAudio) {
            CoroutineScope(coroutineDispatcherProvider.io()).launch {
                downloadAudioBookByIdScenario.invoke(bookInfo.hubId)
            }
        } else {
            logger.d("Download book source scenario java ${bookInfo.hubId}")
            downloadManager.downloadBook(bookInfo.hubId, SourceInternal.Reader)
        }
        bookInfo.hubId
        bookInfo.getArtType()
    }

    suspend operator fun invoke(
        bookId: Long,
        isAnyAudio: Boolean,
        analyticsAction: DownloadFileClick.Action? = null,
        sourceInternal: SourceInternal? = null,
        isFromTiles: Boolean = false,
        bookType: AnalyticArtType
    ): Boolean {
        // A non-audio download counts as a success as soon as downloadBook is called, while audio
        // success comes from the audio scenario. A null source becomes Unknown in both branches.
        val isSuccess: Boolean = if (isAnyAudio.not()) {
            logger.d("Download book source scenario $bookId")
            downloadManager.downloadBook(bookId, sourceInternal ?: SourceInternal.Unknown)
            true
        } else {
            downloadAudioBookByIdScenario.invoke(bookId, sourceInternal ?: SourceInternal.Unknown)
        }

        // The event is tracked only for tile calls that carry a source, whatever isSuccess is, and
        // a missing action defaults to LIST.
        if (isFromTiles) {
            if (sourceInternal != null) {
                val clickAction = analyticsAction ?: DownloadFileClick.Action.LIST
                analyticManager.track(
                    DownloadFileClick(
                        bookId = bookId,
                        source = sourceInternal,
                        action = clickAction,
                        bookType = bookType
                    )
                )
            }

        }

        return isSuccess
    }
}
