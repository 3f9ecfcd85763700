/*
 * Builds the upsell screen state for an audio serial episode and starts playback of the offered
 * chapter. The art's file list flow is mapped through the offer scenario for the given direction
 * and starting chapter, then combined with a flow telling whether that chapter is active in the
 * player. buildState merges the two values into one state. The click handler reads the current
 * state, so it can only act once that state holds content.
 */
package ru.calvovel.android.audioserialupsell.presentation

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.calvovel.android.artfiles.domain.GetArtFilesWithUnavailableUseCase
import ru.calvovel.android.audioserialupsell.domain.GetAudioSerialEpisodeUpsellOfferScenario
import ru.calvovel.android.audioserialupsell.domain.IsChapterActiveInPlayerScenario
import ru.calvovel.android.audioserialupsell.domain.model.AudioSerialEpisodeUpsellDirection
import ru.calvovel.android.audioserialupsell.domain.model.AudioSerialEpisodeUpsellOffer
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterByIdUseCase

@Stable
class AudioSerialEpisodeUpsellViewModel(
    private val artId: Long,
    private val direction: AudioSerialEpisodeUpsellDirection,
    private val fromChapterId: Long,
    private val playChapterByIdUseCase: PlayChapterByIdUseCase,
    getArtFilesWithUnavailableUseCase: GetArtFilesWithUnavailableUseCase,
    isChapterActiveInPlayerScenario: IsChapterActiveInPlayerScenario,
    private val getAudioSerialEpisodeUpsellOfferScenario: GetAudioSerialEpisodeUpsellOfferScenario,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    /**
     * combine emits only after both sources have emitted at least once, so until then the state
     * stays Loading. Eagerly starts collecting as soon as the view model is built, and collection
     * lasts until viewModelScope is cancelled.
     */
    val uiState: StateFlow<AudioSerialEpisodeUpsellState> =
        combine(
            getArtFilesWithUnavailableUseCase(artId)
                .map { artFiles ->
                    getAudioSerialEpisodeUpsellOfferScenario(
                        artId,
                        artFiles,
                        direction,
                        fromChapterId,
                    )
                },
            isChapterActiveInPlayerScenario(artId, fromChapterId),
            ::buildState,
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = AudioSerialEpisodeUpsellState.Loading,
        )

    fun onListenNextAvailableEpisodeClick() {
        // While the state is Loading or NotAvailable the click is ignored.
        val offer = (uiState.value as? AudioSerialEpisodeUpsellState.Content)?.offer
            ?: return
        // An offer without a transition has no chapter to play, so nothing is launched.
        val targetChapterId = offer.transition?.chapterId ?: return

        // Runs in the application scope so playback starts even if this screen is closed
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            playChapterByIdUseCase(
                artId,
                targetChapterId,
            )
        }
    }

    private fun buildState(
        offer: AudioSerialEpisodeUpsellOffer?,
        isChapterActiveInPlayer: Boolean,
    ): AudioSerialEpisodeUpsellState {
        // Content needs both inputs: an offer that is present but whose starting chapter is no
        // longer active in the player still yields NotAvailable.
        if (offer == null || !isChapterActiveInPlayer) {
            return AudioSerialEpisodeUpsellState.NotAvailable
        }
        return AudioSerialEpisodeUpsellState.Content(offer = offer)
    }
}
