/*
 * Starts playback of an audiobook by id. It records the book as last opened, times the lookup of
 * its downloadable data and, when the lookup yields a book, stores it as the book in the player,
 * plays it by hub id and takes it out of the archive. Finally it either opens the player or
 * signals the mini player on the UI dispatcher. A mutex lets one start sequence run at a time.
 */
package ru.calvovel.android.player.shared.domain.scenario

import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.player.shared.data.datasource.PlayBookDatasource
import ru.calvovel.android.player.shared.domain.usecase.PlayAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.ShootShowMiniPlayerEventUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.ResetAllTimeTrackersScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingStartupTimeScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingTimeScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingTimeScenario
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastOpenedBookUseCase
import ru.calvovel.android.shelves.usecase.RemoveFromArchiveUseCase

/**
 * Two separate StartTrackingTimeScenario instances are injected: one times the book file info
 * lookup, the other is started just before the book is handed to the player.
 */
class PlayAudioBookScenario(
    private val playAudioBookUseCase: PlayAudioBookUseCase,
    private val ltPreferences: BaseLTPreferences,
    private val processAvailableBookForDownloadScenario: ProcessAvailableBookForDownloadScenario,
    private val appNavigator: AppNavigator,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val playBookDatasource: PlayBookDatasource,
    private val startTrackingBookFileInfoDownloadTimeScenario: StartTrackingTimeScenario,
    private val stopTrackingBookFileInfoDownloadTimeScenario: StopTrackingTimeScenario,
    private val startTrackingStartupTimeScenario: StartTrackingStartupTimeScenario,
    private val resetAllTimeTrackersScenario: ResetAllTimeTrackersScenario,
    private val startTrackingChangingTimeScenario: StartTrackingTimeScenario,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val setLastOpenedBookUseCase: SetLastOpenedBookUseCase,
    private val shootShowMiniPlayerEventUseCase: ShootShowMiniPlayerEventUseCase,
    private val removeFromArchiveUseCase: RemoveFromArchiveUseCase,
) {

    /**
     * Held for the whole start sequence, including the UI-dispatcher block.
     */
    private val playMutex = Mutex()

    /**
     * forFragment goes to both the lookup and the play use case; openPlayer picks navigation over
     * the mini-player event; sourceInternal reaches only navigation.
     */
    suspend operator fun invoke(
        bookId: Long,
        forFragment: Boolean = false,
        openPlayer: Boolean = false,
        isFromSynchro: Boolean = false,
        sourceInternal: SourceInternal? = null
    ) {
        // Ignore the request while another book is being started
        if (playMutex.isLocked) return
        // The isLocked check and withLock are separate steps, so a call arriving between them
        // suspends here until the running sequence ends.
        playMutex.withLock {
            setLastOpenedBookUseCase(bookId)
            startTrackingStartupTimeScenario(bookId, isFromSynchro)
            startTrackingBookFileInfoDownloadTimeScenario(bookId)
            val domain = processAvailableBookForDownloadScenario(bookId, forFragment)
            // Stopped whatever the lookup returned, so the measured span covers only the lookup.
            stopTrackingBookFileInfoDownloadTimeScenario(bookId)
            // With no book, the started timers are reset, but the book stays recorded as last
            // opened.
            if (domain == null) {
                resetAllTimeTrackersScenario()
                return@withLock
            }

            ltPreferences.putLong("InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY", bookId)
            startTrackingChangingTimeScenario(bookId)
            // The datasource gets the book before playback is started with its hubId.
            playBookDatasource.updateBook(domain)
            playAudioBookUseCase(domain.hubId, forFragment)
            removeFromArchiveUseCase(domain.hubId)
            withContext(coroutineDispatcherProvider.ui()) {
                if (openPlayer) {
                    appNavigator.navigateToPlayerOrDeeplink(bookId, sourceInternal)
                    if (isFromSynchro) {
                        // The campaign fires only when the player is opened for a synchro start.
                        startCampaignUseCase(
                            IxreNiaCampaign.PlayerOpen(
                                params = mapOf("source" to "source_synchrobook_reader"),
                                attributes = mapOf("source" to "source_synchrobook_reader")
                            )
                        )
                    }
                } else {
                    // Without openPlayer, only the mini-player event is sent.
                    shootShowMiniPlayerEventUseCase()
                }
            }

        }
    }

}
