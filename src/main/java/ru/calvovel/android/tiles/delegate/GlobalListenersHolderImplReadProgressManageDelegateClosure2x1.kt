/*
 * Adapts read progress callbacks into book complete status events sent through the holder, passing
 * the book id and value unchanged.
 */
package ru.calvovel.android.tiles.delegate

import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegate

class GlobalListenersHolderImplReadProgressManageDelegateClosure2x1(private val impl: GlobalListenersHolderImpl) :
    ReadProgressDelegate {

    override fun progressChanged(bookId: Long, progress: Int) {
        impl.sendBookProgressManagerEvent(
            BookCompleteStatusEvent.ProgressChanged(
                bookId = bookId,
                progress = progress
            )
        )
    }

    override fun isFinishedChanged(bookId: Long, isRead: Int) {
        // isRead goes in as the event's second argument, with no conversion of the Int.
        impl.sendBookProgressManagerEvent(BookCompleteStatusEvent.IsFinishedChanged(bookId, isRead))
    }
}
