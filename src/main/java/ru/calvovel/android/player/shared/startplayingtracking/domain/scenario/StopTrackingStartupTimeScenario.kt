/*
 * Ends a start-up tracking session once playback of the tracked book has either started or failed,
 * and reports the measurements. Session info is read once, and the media item's book id must match
 * a started session. Book details from the current player book are stored, both trackers are
 * stopped, the play result is recorded, results are collected and posted, and every tracker is
 * reset last so the next session starts empty.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.scenario

import androidx.media3.common.MediaItem
import ru.calvovel.android.artfiles.domain.link.IsNeedToUseArtFileLinkForAudioUseCase
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.playerx.bookId
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetTrackingSessionInfoUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingBookInfoUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingPlayResultUseCase

class StopTrackingStartupTimeScenario(
    private val getTrackingStateUseCase: GetTrackingSessionInfoUseCase,
    private val stopTrackingBookFileDownloadTime: StopTrackingTimeScenario,
    private val stopTrackingTotalTimeScenario: StopTrackingTotalTimeScenario,
    private val setTrackingPlayResultUseCase: SetTrackingPlayResultUseCase,
    private val collectResultsScenario: CollectResultsScenario,
    private val postResultsUseCase: PostResultsUseCase,
    private val resetAllTimeTrackersScenario: ResetAllTimeTrackersScenario,
    private val playerXBookRepository: BookPlayerXRepository,
    private val setTrackingBookInfoUseCase: SetTrackingBookInfoUseCase,
    private val isNeedToUseArtFileLinkForAudioUseCase: IsNeedToUseArtFileLinkForAudioUseCase,
) {
    private fun setBookInfo() {
        // If the player holds no current book, the stored book info is left as it was.
        playerXBookRepository.bookPlayerXFlow.value?.let {
            setTrackingBookInfoUseCase(
                it.book.hubId,
                it.isFragment(),
                it.book.isAnyPodcast,
                it.isSubscr(),
                it.book.isAudioSerial
            )
        }
    }

    suspend operator fun invoke(mediaItem: MediaItem?, playStartSuccess: Boolean) =
        with(getTrackingStateUseCase()) {
            // A null mediaItem, or a book id that differs from the session's, leaves the session
            // untouched and posts nothing.
            mediaItem?.bookId?.let { bookId ->
                if (isStarted && this.bookId == bookId) {
                    setBookInfo()
                    // StopTrackingTimeScenario re-reads session info and repeats the same started
                    // and book id check, which still passes because the reset only comes at the
                    // end.
                    stopTrackingBookFileDownloadTime(bookId)
                    stopTrackingTotalTimeScenario(
                        bookId = bookId
                    )
                    setTrackingPlayResultUseCase(
                        bookId = bookId,
                        playSuccessfullyStarted = playStartSuccess
                    )
                    val results = collectResultsScenario(mediaItem)
                    results?.let {
                        postResultsUseCase(
                            bookId = bookId,
                            params = buildMap {
                                // The stack entry is put after the collected results, so it
                                // replaces any stack key they already contain.
                                putAll(it)
                                if (isNeedToUseArtFileLinkForAudioUseCase()) {
                                    put("stack", "foundation")
                                } else {
                                    put("stack", "catalit")
                                }
                            }
                        )
                    }
                    // Runs whether or not results were collected, so a null result still closes
                    // the session.
                    resetAllTimeTrackersScenario()
                }
            }
        }
}
