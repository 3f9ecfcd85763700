/*
 * Lists the chapter indices of a book's art files that still need downloading. It skips chapters
 * that the caller's callback reports as downloading.
 */
package ru.calvovel.android.downloader.book.domain

import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.downloader.book.GetNotDownloadedChapterFailure

class GetNotDownloadedWebtoonChapterIndicesUseCase {
    operator fun invoke(
        bookInfo: BookInfoDomain,
        artFileListWrapper: ArtFileListWrapper,
        isChapterDownloading: (bookHubModelId: Long, chapterIndex: Int) -> Boolean
    ): Either<GetNotDownloadedChapterFailure, List<Int>> {
        val filteredArtFileList = artFileListWrapper.allArtFiles
            .mapNotNull {
                // For owned books, entries with chapterIndex -1 are dropped as well; indices are
                // not deduplicated.
                if (
                    (bookInfo.isMine && it.chapterIndex == -1) ||
                    isChapterDownloading(bookInfo.hubId, it.chapterIndex)
                ) null else it.chapterIndex
            }

        // Left is returned both when there are no art files and when every one was filtered out.
        return if (filteredArtFileList.isEmpty()) {
            Either.Left(GetNotDownloadedChapterFailure("Art files is EMPTY!"))
        } else {
            Either.Right(filteredArtFileList)
        }
    }
}
