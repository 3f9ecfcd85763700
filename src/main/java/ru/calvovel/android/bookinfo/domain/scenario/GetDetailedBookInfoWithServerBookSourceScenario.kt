/*
 * Loads a book's detailed card and returns it with its art files attached. Both lookups use the
 * caller's request strategy. If the card is missing or the art-file load fails, the result is null
 * rather than a partial book.
 */
package ru.calvovel.android.bookinfo.domain.scenario

import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetDetailedBookInfoWithServerBookSourceScenario(
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val getArtFilesUseCase: GetArtFilesUseCase,
) {

    suspend operator fun invoke(bookId: Long, requestDataStrategy: RequestDataStrategy): DetailedBookDomain? {
        val bookInfo = getDetailedCardBookInfoUseCase.invoke(bookId, requestDataStrategy)
            ?: return null

        // The art files are requested for the loaded card, so this step can only run after the
        // card lookup succeeds.
        val artFilesData = getArtFilesUseCase(bookInfo, requestDataStrategy)

        // A Left throws away the already loaded card too, not just the art files.
        return when (artFilesData) {
            is Either.Left -> null
            is Either.Right -> {
                bookInfo.copy( // Copy book info with art files
                    artFileListWrapper = artFilesData.value
                )
            }
        }
    }
}
