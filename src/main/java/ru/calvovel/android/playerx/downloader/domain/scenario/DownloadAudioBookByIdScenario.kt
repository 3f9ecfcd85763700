/*
 * Starts a download of every audio file of a book. It first syncs the book's art files, then loads
 * the full book details and reads the chapter metadata stored for the book. From these it builds a
 * DownloadBook with one DownloadChapter per audio art file and passes it to the download control
 * repository. The book's hubId, not the bookId argument, goes into each chapter URL.
 */
package ru.calvovel.android.playerx.downloader.domain.scenario

import ru.calvovel.android.artfiles.syncer.ArtFilesSyncStrategy
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataEntity
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.data.ChapterTitleProvider
import ru.calvovel.android.player.shared.domain.models.LitresAudioUri
import ru.calvovel.android.player.shared.domain.repository.ChapterMetadataRepository
import ru.calvovel.android.player.shared.domain.scenario.ProcessAvailableBookForDownloadScenario
import ru.calvovel.android.playerx.downloader.domain.models.DownloadBook
import ru.calvovel.android.playerx.downloader.domain.models.DownloadChapter
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository

class DownloadAudioBookByIdScenario(
    private val audioDownloadControlRepository: AudioDownloadControlRepository,
    private val processAvailableBookForDownloadScenario: ProcessAvailableBookForDownloadScenario,
    private val titleProvider: ChapterTitleProvider,
    private val chapterMetadataRepository: ChapterMetadataRepository,
    private val logger: Logger,
    private val audioArtFilesSyncer: AudioArtFilesSyncer,
) {

    suspend operator fun invoke(
        bookId: Long,
        sourceInternal: SourceInternal = SourceInternal.Unknown,
    ) = run {
        audioArtFilesSyncer.sync(bookId, ArtFilesSyncStrategy.RELEASE_DATE)
        val fullBook = processAvailableBookForDownloadScenario(
            bookId = bookId,
            forFragment = false,
        )

        // Every field uses a safe call, so a null book still logs, with null values shown.
        // availBySubscr is compared to 1 to print a boolean.
        logger.i(
            "logs4support::",
            "Start download audio for ${fullBook?.hubId}. " +
                "Is mine: ${fullBook?.isMine}. " +
                "Available by subscription: ${fullBook?.availBySubscr == 1} ",
        )

        val chapterMetadataOfflineList = chapterMetadataRepository.getMetadataFromDB(bookId)

        // When the details come back null, the chapter list is empty and the title is null, but
        // download is still requested.
        val book = DownloadBook(
            bookId = bookId,
            chapterList = getDownloadChapterList(fullBook, chapterMetadataOfflineList),
            title = fullBook?.title,
        )

        audioDownloadControlRepository.download(book, sourceInternal)
    }

    private fun getDownloadChapterList(
        fullBook: DetailedBookDomain?,
        chapterMetadataOfflineList: List<ChapterMetadataEntity>,
    ): List<DownloadChapter> {
        // Without book details there are no art files to list, so no chapters are produced.
        if (fullBook == null) {
            return emptyList()
        }

        return run {
            val bookHubId = fullBook.hubId
            // A null wrapper or null file list ends only the run block with an empty list. That
            // empty list is also the method's result.
            val chapterArtFiles =
                fullBook.artFileListWrapper?.allArtFiles?.filter { it.fileType.isAudio }
                    ?: return@run emptyList()
            // Trial files count as audio here too and are kept, marked through isFragment.
            // Metadata is matched by chapterId against the art file id, so art file 42 takes the
            // entry whose chapterId is 42. With no match, the provider gets a null title and only
            // the chapter index.
            chapterArtFiles.map { artFile ->
                val chapterMetadata =
                    chapterMetadataOfflineList.firstOrNull { it.chapterId == artFile.id }
                DownloadChapter(
                    chapterId = artFile.id,
                    title = titleProvider.provide(
                        title = chapterMetadata?.title,
                        chapterIndex = artFile.chapterIndex,
                    ),
                    url = LitresAudioUri.from(
                        bookId = bookHubId,
                        artFileId = artFile.id,
                    ).sourceUri,
                    isFragment = artFile.fileType.isTrial,
                )
            }
        }
    }
}
