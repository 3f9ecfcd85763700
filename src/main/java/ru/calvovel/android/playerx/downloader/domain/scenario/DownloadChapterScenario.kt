/*
 * Downloads one chapter of a book. It syncs the book's art files by hubId and finds the requested
 * file among the cached or fetched art files. It wraps that file in a single-chapter DownloadBook
 * and hands it to the download control repository. If no file matches, it returns without
 * downloading.
 */
package ru.calvovel.android.playerx.downloader.domain.scenario

import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.artfiles.syncer.ArtFilesSyncStrategy
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.player.shared.domain.models.LitresAudioUri
import ru.calvovel.android.playerx.downloader.domain.models.DownloadBook
import ru.calvovel.android.playerx.downloader.domain.models.DownloadChapter
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class DownloadChapterScenario(
    private val audioDownloadControlRepository: AudioDownloadControlRepository,
    private val audioArtFilesSyncer: AudioArtFilesSyncer,
    private val getArtFilesUseCase: GetArtFilesUseCase,
) {

    suspend operator fun invoke(
        book: BookInfoDomain,
        chapterId: Long?,
        chapterIndex: Int,
        chapterTitle: String?,
        sourceInternal: SourceInternal,
    ) {
        audioArtFilesSyncer.sync(book.hubId, ArtFilesSyncStrategy.RELEASE_DATE)

        // A missing art file ends the call quietly. Nothing is queued and no error is raised.
        val artFile = findArtFile(
            book = book,
            chapterId = chapterId,
            chapterIndex = chapterIndex,
        ) ?: return

        val downloadBook = DownloadBook(
            bookId = book.hubId,
            title = book.title,
            chapterList = listOf(
                DownloadChapter(
                    chapterId = artFile.id,
                    title = chapterTitle,
                    url = LitresAudioUri.from(
                        bookId = book.hubId,
                        artFileId = artFile.id,
                    ).sourceUri,
                    isFragment = artFile.fileType.isTrial,
                ),
            ),
        )

        audioDownloadControlRepository.download(downloadBook, sourceInternal)
    }

    private suspend fun findArtFile(
        book: BookInfoDomain,
        chapterId: Long?,
        chapterIndex: Int,
    ): ArtFileDomainModel? {
        // A failed result or a missing file list becomes an empty list, so both lookups below then
        // find nothing.
        val artFiles = getArtFilesUseCase(book, RequestDataStrategy.CACHE_OR_NETWORK)
            .rightOrNull()
            ?.allArtFiles
            .orEmpty()

        // With no chapterId, the first audio file with the given index wins: index 3 picks the
        // first audio file whose chapterIndex is 3. Otherwise files are matched on their chapterId
        // field with no audio filter. The DownloadChapter built above still takes the file's id.
        return if (chapterId == null) {
            artFiles.find {
                it.fileType.isAudio && it.chapterIndex == chapterIndex
            }
        } else {
            artFiles.find { it.chapterId == chapterId }
        }
    }
}
