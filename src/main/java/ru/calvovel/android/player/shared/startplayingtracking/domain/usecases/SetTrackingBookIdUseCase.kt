/*
 * Starts a fresh tracking session for a book by replacing the whole session info, so any earlier
 * book type, result or flags are dropped.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.TrackerSessionInfo
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.TrackerStateRepository

@AllOpen
class SetTrackingBookIdUseCase(private val trackerStateRepository: TrackerStateRepository) {
    operator fun invoke(bookId: Long?, isFromSynchro: Boolean) {
        // Every field except bookId and isFromSynchro is reset. A null bookId is allowed, and
        // SetTrackingBookInfoUseCase fills in the rest only when its bookId matches.
        trackerStateRepository.trackerSessionInfo = TrackerSessionInfo(
            bookId = bookId,
            bookType = null,
            playResult = null,
            isStarted = false,
            isEnd = false,
            isFromSynchro = isFromSynchro,
            isSubcrBook = false,
            isAudioSerial = false
        )
    }
}
