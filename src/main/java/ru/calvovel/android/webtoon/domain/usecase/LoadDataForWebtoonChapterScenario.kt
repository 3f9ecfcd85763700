/*
 * Builds the item list for one webtoon chapter. It fetches the detailed book, takes its webtoon
 * chapter files and expands each file into one item per page. A page becomes a bitmap item when a
 * stored path exists and decodes. Otherwise it becomes a loading item that carries a request with
 * the page's image URL. Failures come back as Either.Left: BookError when there is no book, and
 * ArtFilesError when files are absent or empty or a file has no pages.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.webtoon.domain.model.WebtoonImageRequest
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonChapter
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

class LoadDataForWebtoonChapterScenario(
    private val getWebtoonImageUrlUseCase: GetWebtoonImageUrlUseCase,
    private val getPathsForWebtoonChapterUseCase: GetPathsForWebtoonChapterUseCase,
    private val getDetailedBookInfo: GetDetailedBookInfoWithServerBookSourceScenario,
    private val getImagesFromLocalStorageUseCase: GetImagesFromLocalStorageUseCase,
) {
    sealed class Failure {
        data object ArtFilesError : Failure()
        data object BookError : Failure()
    }

    suspend operator fun invoke(chapterId: Long): Either<Failure, WebtoonChapter> {
        // The chapter id is passed as the id for the book lookup, and a null book ends the call
        // with BookError.
        val detailedBook = getDetailedBookInfo.invoke(chapterId, RequestDataStrategy.CACHE_OR_NETWORK) ?: return Either.Left(Failure.BookError)
        val webtoonChapterFiles = detailedBook.artFileListWrapper?.getWebtoonChapterFiles() ?: return Either.Left(Failure.ArtFilesError)
        // An empty file list fails in the same way as a missing one.
        if (webtoonChapterFiles.isEmpty()) return Either.Left(Failure.ArtFilesError)

        return makeWebtoonImages(chapterId, webtoonChapterFiles, detailedBook)
    }

    private suspend fun makeWebtoonImages(
        chapterId: Long,
        webtoonChapterFiles: List<ArtFileDomainModel>,
        detailedBookDomain: DetailedBookDomain
    ): Either<Failure, WebtoonChapter> {
        // Stored paths are fetched once for the whole chapter and then looked up by image id for
        // each page below.
        val downloadedImages = getPathsForWebtoonChapterUseCase(chapterId)
        val webtoonChapterImagesLists = webtoonChapterFiles.map { webtoonFile ->
            if (webtoonFile.pages == null || webtoonFile.pages == 0) return Either.Left(Failure.ArtFilesError)
            val webtoonImagesCount = webtoonFile.pages ?: 0

            val isTrial = webtoonFile.fileType.isTrial()
            // Image ids join the file id and a zero-based page index. For example, file 42 with 3
            // pages yields 42-0, 42-1 and 42-2, the same keys used to match downloaded paths.
            return@map List(webtoonImagesCount) { index ->
                val imageId = "${webtoonFile.id}-$index"

                // If decoding a stored path yields null, the page falls through to a loading item.
                // sizeRatio is width over height, so an 800x2400 bitmap gives about 0.33.
                val downloadedPathBitmap = downloadedImages[imageId]?.let { path ->
                    getImagesFromLocalStorageUseCase(path, chapterId)?.let { bitmap ->
                        WebtoonImage.BitmapImage(
                            imageId = imageId,
                            bitmap = bitmap,
                            sizeRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
                        )
                    }
                }

                // Images not available locally are loaded later from their URL
                val image = downloadedPathBitmap
                    ?: WebtoonImage.Loading(
                        WebtoonImageRequest(detailedBookDomain.hubId, imageId, webtoonFile.id, isTrial, chapterId,
                            getWebtoonImageUrlUseCase(webtoonFile.id, index))
                    )

                WebtoonItem(imageId, image)
            }
        }

        // Per-file lists are flattened in file order, so items run file by file and page by page
        // within each file.
        return Either.Right(
            WebtoonChapter(
                title = detailedBookDomain.title,
                items = webtoonChapterImagesLists.flatten()
            )
        )
    }
}
