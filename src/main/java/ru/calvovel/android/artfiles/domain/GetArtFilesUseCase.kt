/*
 * Loads the art files for a book. The factory maps the book to an owner type, which is combined
 * with the book's hubId and the caller's request strategy into an ArtFilesConfig. The repository
 * result then goes through recoverEmptyFb3Result. The two invoke overloads take the database and
 * the domain book models and otherwise run the same steps.
 */
package ru.calvovel.android.artfiles.domain

import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.database.BookInfoDatabase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetArtFilesUseCase(
    private val artFilesRepository: ArtFilesRepository,
    private val artFilesOwnerTypeFactory: ArtFilesOwnerTypeFactory
) {

    companion object {
        /**
         * For FB3_FOR_LINK owners a NoDataInLocalStorage failure is turned into an empty list.
         */
        fun recoverEmptyFb3Result(
            result: Either<ArtFilesFailure, ArtFileListWrapper>,
            artFilesOwnerType: ArtFilesOwnerType
        ): Either<ArtFilesFailure, ArtFileListWrapper> {
            // Example: owner FB3_FOR_LINK with Left(NoDataInLocalStorage) becomes Right with an
            // empty wrapper. The same failure for EPUB_FOR_LINK stays a Left, and any Right is
            // returned untouched.
            return when (result) {
                is Either.Left -> when {
                    artFilesOwnerType == ArtFilesOwnerType.FB3_FOR_LINK && result.value is ArtFilesFailure.NoDataInLocalStorage ->
                        Either.Right(ArtFileListWrapper(listOf()))

                    else -> Either.Left(result.value)
                }

                is Either.Right -> result
            }
        }
    }

    suspend operator fun invoke(
        bookInfo: BookInfoDatabase,
        requestDataStrategy: RequestDataStrategy
    ): Either<ArtFilesFailure, ArtFileListWrapper> {
        // A book with no matching owner type never reaches the repository and succeeds with an
        // empty wrapper.
        val artFilesOwnerType = artFilesOwnerTypeFactory.create(bookInfo)
            ?: return Either.Right(ArtFileListWrapper(listOf()))
        val artFilesConfig = ArtFilesConfig.create(
            bookInfo.hubId,
            artFilesOwnerType,
            requestDataStrategy
        )
        val result = artFilesRepository.getArtFilesForArt(artFilesConfig)
        // Applying the fallback after the call means an FB3 book with nothing stored locally reads
        // as having no files rather than as a failure.
        return recoverEmptyFb3Result(result, artFilesOwnerType)
    }

    /**
     * Mirrors the database overload. Only the factory overload differs, so which owner type a book
     * gets depends on the model passed in.
     */
    suspend operator fun invoke(
        bookInfo: BookInfoDomain,
        requestDataStrategy: RequestDataStrategy
    ): Either<ArtFilesFailure, ArtFileListWrapper> {
        val artFilesOwnerType = artFilesOwnerTypeFactory.create(bookInfo)
            ?: return Either.Right(ArtFileListWrapper(listOf()))
        val artFilesConfig = ArtFilesConfig.create(
            bookInfo.hubId,
            artFilesOwnerType,
            requestDataStrategy
        )
        val result = artFilesRepository.getArtFilesForArt(artFilesConfig)
        return recoverEmptyFb3Result(result, artFilesOwnerType)
    }
}
