/*
 * Summarises downloaded books for display: it counts audio and text books, totals their sizes and
 * audio time, and formats the results. Sizes and durations come first from local art files,
 * including the files of downloaded webtoon chapters. Books that no non-trial art file covers fall
 * back to a stored size from GetDownloadedFileSizeRepository. The result is a DownloadedBooksInfo
 * holding hours, minutes and readable size strings.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.artfiles.domain.GetArtsFilesFromLocalStorageUseCase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.user.mybooks.domain.repository.GetDownloadedFileSizeRepository
import ru.calvovel.android.user.mybooks.presentation.viewmodel.DownloadedBooksInfo

class GetDownloadedBooksInfoScenario(
    private val downloadedFileSizeRepository: GetDownloadedFileSizeRepository,
    private val artsFilesFromLocalStorageUseCase: GetArtsFilesFromLocalStorageUseCase,
    private val downloadedBookIdsRepository: DownloadedBookIdsRepository,
) {
    /**
     * Book counts come from splitting the input by isAnyAudio, but sizes and durations are summed
     * per art file, so a book with several files adds each of them.
     */
    suspend operator fun invoke(downloadedBooksList: List<BookInfoDomain>): DownloadedBooksInfo {
        val (audioBooks, textBooks) = downloadedBooksList.partition { it.isAnyAudio }
        var audioDuration = 0L
        var audioBooksSize = 0L
        var textBooksSize = 0L

        // Webtoon chapters are stored under their own ids, so they are looked up as well
        val idsToFetch = downloadedBooksList.map { it.hubId }.toMutableList()
        for (webtoon in downloadedBooksList.filter { it.isAnyWebtoon }) {
            // A null result adds no chapter ids for that webtoon.
            downloadedBookIdsRepository.getDownloadedChaptersWebtoonIdByParentId(webtoon.hubId)
                ?.let { idsToFetch.addAll(it) }
        }

        val artFilesWrappers = artsFilesFromLocalStorageUseCase(idsToFetch)
        // The also block adds up sizes and duration as a side effect. The flatMap then collects
        // the artIds of the same non-trial files, and these decide below which books already
        // count.
        val fileArtBooksIds = artFilesWrappers.values
            .also { wrappers ->
                wrappers.forEach { wrapper ->
                    wrapper.allArtFiles
                        .filterNot { file -> file.fileType.isTrial() }
                        .forEach { file ->
                            if (file.fileType.isAudio()) {
                                audioDuration += file.durationInSeconds
                                audioBooksSize += file.sizeInBytes
                            } else {
                                textBooksSize += file.sizeInBytes
                            }
                        }
                }
            }.flatMap { wrapper ->
                wrapper.allArtFiles
                    .filterNot { file -> file.fileType.isTrial() }
                    .map { it.artId }
            }
        // Books without local art files fall back to the stored file size
        downloadedBooksList.filterNot { book -> book.hubId in fileArtBooksIds }.forEach { book ->
            if (book.isAnyAudio) {
                // Reached only for books whose hubId matches no non-trial artId; a null size
                // leaves the total unchanged.
                downloadedFileSizeRepository.getDownloadedBooksFileSize(book)?.let {
                    audioBooksSize += it
                }
                // The book's own duration is added even when no stored size exists.
                audioDuration += book.duration
            } else {
                downloadedFileSizeRepository.getDownloadedBooksFileSize(book)?.let {
                    textBooksSize += it
                }
            }
        }
        // Seconds are cut to whole minutes before the split, so 7530 s gives 125 min, that is 2
        // hours and 5 minutes, and the 30 leftover seconds are dropped.
        val durationInMinutes = audioDuration / 60
        val durationHours = (durationInMinutes / 60).toInt()
        val durationMinutes = (durationInMinutes % 60).toInt()

        return DownloadedBooksInfo(
            countAudio = audioBooks.size,
            durationsAudioHour = durationHours,
            durationsAudioMinute = durationMinutes,
            sizeAudio = audioBooksSize.formatBytes(),
            countText = textBooks.size,
            sizeText = textBooksSize.formatBytes()
        )
    }

    private companion object {
        const val KB = 1024
        const val MB = KB * 1024
        const val GB = MB * 1024

        /**
         * Picks the largest unit the value reaches, in steps of 1024: 1536 gives "1.50 KB" and
         * 1023 gives "1023 B". String.format uses the default locale, so the decimal separator can
         * be a comma.
         */
        fun Long.formatBytes(): String = when {
            this < KB -> "$this B"
            this < MB -> "%.2f KB".format(this / KB.toDouble())
            this < GB -> "%.2f MB".format(this / MB.toDouble())
            else -> "%.2f GB".format(this / GB.toDouble())
        }
    }
}
