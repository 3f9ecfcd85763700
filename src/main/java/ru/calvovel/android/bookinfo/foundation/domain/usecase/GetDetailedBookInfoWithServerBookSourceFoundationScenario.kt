/*
 * Loads a detailed book, then its art files under the same request data strategy, and returns the
 * book carrying those files. Null means either the book was not found or the file request gave
 * Left.
 */
package ru.calvovel.android.bookinfo.foundation.domain.usecase

import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class GetDetailedBookInfoWithServerBookSourceFoundationScenario(
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val getArtFilesUseCase: GetArtFilesUseCase
) {
    suspend operator fun invoke(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): DetailedBookDomain? =
        getDetailedCardBookInfoUseCase(bookId, requestDataStrategy)
            ?.let { detailedBook ->
                when (val artFilesResult = getArtFilesUseCase(detailedBook, requestDataStrategy)) {
                    is Either.Right -> detailedBook.copy(
                        artFileListWrapper = artFilesResult.value as ArtFileListWrapper
                    )
                    is Either.Left -> null
                }
            }
}
