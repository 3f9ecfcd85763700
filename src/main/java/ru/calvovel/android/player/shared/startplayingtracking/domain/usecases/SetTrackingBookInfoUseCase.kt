/*
 * Adds book details to the current tracking session, but only when that session already belongs to
 * the same book. Otherwise the call is ignored.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.TrackerBookType
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.TrackerStateRepository

class SetTrackingBookInfoUseCase(private val trackerStateRepository: TrackerStateRepository) {
    operator fun invoke(bookId: Long, isTrial: Boolean, isPodcast: Boolean, isSubscrBook: Boolean, isAudioSerial: Boolean) {
        val sessionInfo = trackerStateRepository.trackerSessionInfo
        if(sessionInfo.bookId == bookId) {
            // copy keeps bookId, the started and end state, the result and isFromSynchro, and
            // changes only the type and the two flags.
            val newSessionInfo = trackerStateRepository.trackerSessionInfo.copy(
                bookType = getTrackerBookType(isTrial, isPodcast),
                isSubcrBook = isSubscrBook,
                isAudioSerial = isAudioSerial
            )
            trackerStateRepository.trackerSessionInfo = newSessionInfo
        }
    }

    /**
     * Trial takes priority over podcast: isTrial true with isPodcast true gives FRAGMENT, and both
     * false gives AUDIO_BOOK.
     */
    private fun getTrackerBookType(isTrial: Boolean, isPodcast: Boolean): TrackerBookType {
        return if (isTrial) {
            TrackerBookType.FRAGMENT
        } else if (isPodcast) {
            TrackerBookType.PODCAST
        } else {
            TrackerBookType.AUDIO_BOOK
        }
    }
}
