package ru.calvovel.android.playerx.downloader.data

import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.models.LitresAudioUri
import ru.calvovel.android.playerx.downloader.domain.models.DownloadBook
import ru.calvovel.android.playerx.downloader.domain.models.DownloadChapter
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository

/**
 * Загружает и удаляет главы реконфигурированных книг.
 */
class ReconfiguredChaptersDownloader(
    private val audioDownloadControlRepository: AudioDownloadControlRepository,
    private val bookInfoRepository: BookInfoRepository,
    private val logger: Logger,
) {
    /** Собирает главу для загрузки, `sourceUri` строится из id арта и id файла. */
    private fun toDownloadChapter(artId: Long, fileId: Long): DownloadChapter {
        val file = LitresAudioUri.from(artId, fileId)
        // The chapter is keyed by fileId itself, and its source uri comes from LitresAudioUri
        // built from the same art and file ids.
        return DownloadChapter(fileId, null, file.sourceUri, false)
    }

    /** Скачивает указанные файлы книги. */
    suspend fun download(artId: Long, fileIds: Set<Long>) {
        if (fileIds.isEmpty()) return
        val bookInfo = bookInfoRepository.getListBookInfoById(artId)
        // Without book info there is no title for DownloadBook, so the whole request is dropped
        // after logging.
        if (bookInfo == null) {
            logger.e("player_x", "No book info for $artId, download of $fileIds skipped")
            return
        }

        logger.i("player_x", "Download reconfigured chapters of $artId: $fileIds")
        val book = DownloadBook(
            artId,
            fileIds.map { toDownloadChapter(artId, it) },
            bookInfo.title,
        )
        audioDownloadControlRepository.download(book, SourceInternal.Player)
    }

    suspend fun removeDownloads(artId: Long, fileIds: Set<Long>) {
        if (fileIds.isEmpty()) return

        logger.i("player_x", "Remove downloads of $artId gone from server: $fileIds")
        // Removal goes by file id alone; artId only appears in the log line.
        audioDownloadControlRepository.removeChapter(fileIds.toList())
    }

    /**
     * Удаляет загруженные главы книги, `fileId` которых нет среди актуальных.
     */
    suspend fun removeNotActualDownloads(
        artId: Long,
        actualFileIds: Set<Long>,
    ) {
        val downloadedChaptersFileIds = audioDownloadControlRepository.getChapterFileIds(artId)
        // Set difference, e.g. downloaded {1, 2, 3} minus actual {2, 3, 4} gives {1}; ids present
        // only in the actual set are not downloaded here.
        val obsoleteChaptersFileIds: Set<Long> = downloadedChaptersFileIds - actualFileIds
        if (obsoleteChaptersFileIds.isEmpty()) return
        logger.i("player_x", "Remove not actual downloads of $artId: $obsoleteChaptersFileIds")
        audioDownloadControlRepository.removeChapter(obsoleteChaptersFileIds.toList())
    }
}
