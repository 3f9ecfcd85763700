/*
 * Keeps a StateFlow of PlayerArtInfo describing the book currently in the player, rebuilt whenever
 * any of five subscribed flows emits. Collection starts in init on the application scope with the
 * IO dispatcher, so it begins at construction and lasts as long as that scope. The chapter and
 * progress emissions, and the timer value passed to the lambda, only trigger a rebuild; their
 * values are not read. Timer state is instead taken from GetTimerDataUseCase and the network type
 * from NetworkChecker on every rebuild.
 */
package ru.calvovel.android.playerx.data.artinfoholder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlaybackParametersUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnProgressChangeUseCase
import ru.calvovel.android.playerartinfo.PlayerArtInfo
import ru.calvovel.android.playerartinfo.PlayerArtInfoHolder
import ru.calvovel.android.playerartinfo.TimerDataModel
import ru.calvovel.android.playerx.domain.usecase.SubscribeBookPlayerXUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.GetTimerDataUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.SubscribeTimeInSecUntilEndTimerUseCase
import java.util.concurrent.TimeUnit

class PlayerArtInfoHolderImpl(
    private val subscribeBookPlayerXUseCase: SubscribeBookPlayerXUseCase,
    private val subscribeOnPlaybackParametersUseCase: SubscribeOnPlaybackParametersUseCase,
    private val subscribeOnChapterChangeInPlayerUseCase: SubscribeOnChapterChangeInPlayerUseCase,
    private val subscribeOnProgressChangeUseCase: SubscribeOnProgressChangeUseCase,
    private val subscribeTimeInSecUntilEndTimerUseCase: SubscribeTimeInSecUntilEndTimerUseCase,
    private val getTimerDataUseCase: GetTimerDataUseCase,
    internal val networkChecker: NetworkChecker,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
): PlayerArtInfoHolder {
    /**
     * Stays null until the first combined emission and afterwards holds the latest snapshot; as a
     * StateFlow it does not re-emit a value equal to the current one.
     */
    override val playerArtInfo: MutableStateFlow<PlayerArtInfo?> = MutableStateFlow(null)

    init {
        // Launched on the application scope rather than a screen scope, so updates keep flowing
        // while no UI observes them.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // combine emits only after each of the five flows has produced at least one value.
            // When the book flow gives null, the fields fall back to id -1, AUDIO type, not a
            // preview, 0f percent and not downloaded.
            combine(
                subscribeBookPlayerXUseCase(),
                subscribeOnPlaybackParametersUseCase(),
                subscribeOnChapterChangeInPlayerUseCase(),
                subscribeOnProgressChangeUseCase(),
                subscribeTimeInSecUntilEndTimerUseCase()
            ) { bookPlayerX, playbackParameters, _, _, timerData ->

                PlayerArtInfo(
                    bookId = bookPlayerX?.book?.hubId ?: -1,
                    bookType = bookPlayerX?.book?.getArtType() ?: AnalyticArtType.AUDIO,
                    isPreview = bookPlayerX?.isFragment() ?: false,
                    positionInPercent = bookPlayerX?.book?.listenPosition?.percent ?: 0f,
                    speed = playbackParameters.speed,
                    timerDataModel = createTimeDataModel(),
                    networkType = networkChecker.networkType,
                    isDownloaded = bookPlayerX?.book?.isDownloaded ?: false
                )
            }.collectLatest { newPlayerArtInfo ->
                playerArtInfo.value = newPlayerArtInfo
            }
        }
    }

    /**
     * Reads the timer synchronously on each rebuild, using the same selection as the analytics
     * factory but building the playerartinfo TimerDataModel type.
     */
    private fun createTimeDataModel(): TimerDataModel {
        val timerData = getTimerDataUseCase()
        // A chapter-end timer takes priority over a selected duration, and a missing secondsLeft
        // becomes 0.
        return if (timerData.timerUntilEndChapter) {
            TimerDataModel.Active.ActiveUntilEnd(
                secondsLeft = timerData.secondsLeft ?: 0
            )
        } else {
            val timerDuration = timerData.selectedTimerDurationInMillis
            if (timerDuration != null) {
                // The selected duration is converted from milliseconds to whole seconds by
                // truncation, for example 90500 ms gives 90.
                TimerDataModel.Active.CertainTime(
                    secondsLeft = timerData.secondsLeft ?: 0,
                    selectedTime = TimeUnit.MILLISECONDS.toSeconds(timerDuration)
                )
            } else {
                // Reached only when no chapter-end timer is set and no duration was selected.
                TimerDataModel.None
            }
        }
    }
}
