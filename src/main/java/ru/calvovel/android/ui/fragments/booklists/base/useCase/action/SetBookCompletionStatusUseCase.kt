/*
 * Toggles the completion status of the book behind a tile and returns the rebuilt tile. invoke
 * passes the status from getInvertedCompleteStatus to markAsReadUseCase with sync requested. It
 * then hands the resulting book to makeUpdatedItem, which rebuilds the reading block and
 * triple-dot actions, and wraps the tile in EventHandledResult.Common.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase.action

import ru.calvovel.android.bookcompletestatus.domain.usecase.MarkAsReadUseCase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.mapper.action.TilesActionsCreator
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookReadingMapper
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

public class SetBookCompletionStatusUseCase(
    private val markAsReadUseCase: MarkAsReadUseCase,
    private val bookReadingMapper: BookReadingMapper,
    private val tilesActionsCreator: TilesActionsCreator,
) {
    public suspend operator fun invoke(
        item: ArtContent,
        screen: TilesActionScreen?
    ): EventHandledResult {
        val bookInfo = item.bookInfo
        val bookId = bookInfo.hubId
        val currentStatus = bookInfo.getInvertedCompleteStatus()
        // A null result keeps the tile's original bookInfo, so the rebuilt tile then shows the
        // unchanged book.
        val actualBookInfo = markAsReadUseCase.invoke(
            bookId = bookId,
            completeStatus = currentStatus,
            needSync = true
        ) ?: bookInfo

        val updatedBook = item.copy(
            bookInfo = actualBookInfo
        )
        // The forced status is read from the book just stored, not from currentStatus, so the tile
        // shows its sync state too.
        val updatedItem = makeUpdatedItem(
            contentInfo = updatedBook,
            actionScreen = screen,
            actualCompleteStatus = updatedBook.bookInfo.completeStatusWithSyncState
        )

        return EventHandledResult.Common(
            modifiedItem = updatedItem
        )
    }

    public suspend fun makeUpdatedItem(
        contentInfo: ArtContent,
        actionScreen: TilesActionScreen?,
        actualCompleteStatus: Int,
    ): ArtContent {
        // Both mappers get the same forced status so the reading block and the menu agree; only
        // these two fields of the copy change.
        val newReading = bookReadingMapper.map(
            info = contentInfo.bookInfo,
            forceCompletionStatus = actualCompleteStatus
        )
        val newTripleDot = tilesActionsCreator.createTilesActions(
            book = contentInfo.bookInfo,
            screen = actionScreen,
            forceCompletionStatus = actualCompleteStatus,
        )
        return contentInfo.copy(
            bookReading = newReading,
            tripleDot = newTripleDot,
        )
    }
}
