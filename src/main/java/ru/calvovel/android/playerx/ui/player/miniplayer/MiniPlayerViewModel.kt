/*
 * Tracks whether the mini player is shown, as a nullable Boolean state flow, and starts player
 * setup with the last book when the view model is created. Init starts the setup job on the io
 * dispatcher, then subscribes to four flows. Each flow's values go to a collector object that is
 * built with this view model. showMiniPlayer waits for the setup job before it runs a
 * media-controller action. The analytics methods read the current book on each call and do nothing
 * when there is none.
 */
package ru.calvovel.android.playerx.ui.player.miniplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.scenario.InitPlayerByLastBookScenario
import ru.calvovel.android.player.shared.domain.usecase.ExecuteMediaControllerUseCase
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlaybackParametersUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingErrorUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetPlayStartAfterEscInfoUseCase
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState
import ru.calvovel.android.playerx.analytics.miniplayer.MiniPlayerAnalytics
import ru.calvovel.android.playerx.domain.usecase.SubscribeBookPlayerXUseCase
import ru.calvovel.android.playerx.domain.usecase.SubscribeShowMiniPlayerEventUseCase

class MiniPlayerViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val subscribeOnPlayingStateChangeUseCase: SubscribeOnPlayingStateChangeUseCase,
    internal val miniPlayerAnalytics: MiniPlayerAnalytics,
    private val subscribeBookPlayerXUseCase: SubscribeBookPlayerXUseCase,
    private val pauseAudioBookUseCase: PauseAudioBookUseCase,
    private val setPlayStartAfterEscInfoUseCase: SetPlayStartAfterEscInfoUseCase,
    private val subscribeOnPlayingErrorUseCase: SubscribeOnPlayingErrorUseCase,
    private val subscribeOnPlaybackParametersUseCase: SubscribeOnPlaybackParametersUseCase,
    private val initPlayerByLastBookScenario: InitPlayerByLastBookScenario,
    private val executeMediaControllerUseCase: ExecuteMediaControllerUseCase,
    private val subscribeShowMiniPlayerEventUseCase: SubscribeShowMiniPlayerEventUseCase,
) : ViewModel() {

    /**
     * Assigned in init, so every later showMiniPlayer call can join it. Joining a job that has
     * already finished returns at once.
     */
    private var jobInitPlayer: Job? = null

    /**
     * Has three states: null at start and after closeMiniPlayer, false after hideMiniPlayer, and
     * true otherwise. It is internal so that code outside this class can write it.
     */
    internal val _miniPlayerStateFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val miniPlayerFlow: StateFlow<Boolean?> get() = _miniPlayerStateFlow

    /**
     * Read fresh from the use case's state flow on each access, with no caching. Null means no
     * book is loaded.
     */
    internal val bookPlayerX: BookPlayerX?
        get() = subscribeBookPlayerXUseCase().value

    /**
     * Starts at 1f. No method in this class writes it, so rewind tracking reports 1f unless code
     * with internal access updates it.
     */
    internal val _playbackSpeedFlow: MutableStateFlow<Float> = MutableStateFlow(1f)

    init {
        // Setup runs off the ui dispatcher. The subscriptions below start without waiting for it.
        jobInitPlayer = viewModelScope.launch(coroutineDispatcherProvider.io()) {
            initPlayerByLastBookScenario()
        }

        subscribeIsPlaying()
        subscribePlayerException()
        subscribePlaybackParameters()
        subscribeShowMiniplayerEvent()
    }

    private fun subscribeIsPlaying() {
        // Collects on the ui dispatcher for the whole life of viewModelScope.
        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            subscribeOnPlayingStateChangeUseCase().collect(MiniPlayerViewModelSubscribeIsPlayingClosure1x1(this@MiniPlayerViewModel))
        }
    }

    private fun subscribePlaybackParameters() {
        // No dispatcher is given, so this uses the default dispatcher of viewModelScope.
        // distinctUntilChanged drops consecutive equal parameter values.
        viewModelScope.launch {
            subscribeOnPlaybackParametersUseCase()
                .distinctUntilChanged()
                .collect(MiniPlayerViewModelSubscribePlaybackParametersClosure1x1(this@MiniPlayerViewModel))
        }
    }

    private fun subscribePlayerException() {
        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            // filterNotNull skips null errors, so the collector only receives actual errors.
            subscribeOnPlayingErrorUseCase().filterNotNull()
                .collect(MiniPlayerViewModelSubscribePlayerExceptionClosure1x1(this@MiniPlayerViewModel))
        }
    }

    private fun subscribeShowMiniplayerEvent() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            subscribeShowMiniPlayerEventUseCase().collect(
                MiniPlayerViewModelSubscribeShowMiniplayerEventClosure1x1(this@MiniPlayerViewModel)
            )
        }
    }

    /**
     * Defaults to true and is not read inside this class.
     */
    var shouldShowMiniPlayerOnStop: Boolean = true

    fun closeMiniPlayer() {
        // Set at once on the caller's thread, so observers see null before the pause coroutine
        // runs.
        _miniPlayerStateFlow.value = null
        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            // The flag is set before the pause, in that order, inside the same ui coroutine.
            setPlayStartAfterEscInfoUseCase(true)
            pauseAudioBookUseCase()
        }
    }

    fun hideMiniPlayer() {
        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            // Written inside a coroutine, so the value may change after this call returns.
            _miniPlayerStateFlow.value = false
        }
    }

    fun showMiniPlayer(sendAnalytic: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Wait until the player has been initialized with the last book
            jobInitPlayer?.join()
            // Runs only after setup has completed or been cancelled. sendAnalytic is passed
            // through unchanged.
            executeMediaControllerUseCase(MiniPlayerViewModelShowMiniPlayerClosure1x1(this@MiniPlayerViewModel, sendAnalytic))
        }
    }

    fun trackMiniPlayerButtonPlayPauseClick(buttonState: PlayPauseButtonViewState) {
        bookPlayerX?.let {
            miniPlayerAnalytics.trackMiniPlayerButtonPausePlay(buttonState, it)
        }
    }

    fun trackMiniPlayerButtonRewindClick() {
        bookPlayerX?.let {
            // The speed sent is the current value of _playbackSpeedFlow at the moment of the
            // click.
            miniPlayerAnalytics.trackMiniPlayerRewindClick(it, _playbackSpeedFlow.value)
        }
    }

    fun trackMiniPlayerRollUpClick() {
        bookPlayerX?.let {
            miniPlayerAnalytics.trackPlayerRollUpClick(it)
        }
    }
}
