/*
 * Queues a download of one chapter by wrapping it in a single-chapter DownloadBook and handing it
 * to AudioDownloadControlRepository. The chapter's URI comes from the dependency provider, which
 * suspends, and it is passed on even when null.
 */
package ru.calvovel.android.playerx.downloader.domain.usecase

import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.playerx.downloader.di.PlayerxDownloaderToDownloaderDependencyProvider
import ru.calvovel.android.playerx.downloader.domain.models.DownloadBook
import ru.calvovel.android.playerx.downloader.domain.models.DownloadChapter
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository

class DownloadChapterUseCase(
    private val audioDownloadControlRepository: AudioDownloadControlRepository,
    private val playerxDownloaderToDownloaderDependencyProvider: PlayerxDownloaderToDownloaderDependencyProvider,
) {
    /**
     * The book's hubId and title and the art file's id and trial flag map straight into the
     * request; chapterTitle may be null and is not checked.
     */
    suspend operator fun invoke(book: BookInfoDomain, artFile: ArtFileDomainModel, chapterTitle: String?) {
        audioDownloadControlRepository.download(
            DownloadBook(
                bookId = book.hubId,
                chapters = listOf(
                    DownloadChapter(
                        chapterId = artFile.id,
                        chapterTitle = chapterTitle,
                        uri = playerxDownloaderToDownloaderDependencyProvider.provideGetAudioArtUrlScenario(book, artFile),
                        isTrial = artFile.fileType.isTrial()
                    )
                ),
                bookTitle = book.title
            )
        )
    }
}
