/*
 * Plays one story as a sequence of slides. It keeps the current slide position in a UiState that
 * can be restored from saved state, a list of progress values with one per slide, and the image
 * state of the current slide. The init block builds this state and then starts collectors on
 * viewModelScope that react to changes in position, current element, image state and the drag,
 * visibility and animation flags. Those flags start or cancel a countdown timer. The slide
 * navigation methods update progress and position, and pass close, previous-story, finished and
 * deeplink actions to the host through storyItemEventProvider.
 */
package ru.calvovel.android.stories.ui.compose.item

import android.net.Uri
import androidx.compose.runtime.Immutable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.models.StoryElement
import ru.calvovel.android.core.models.StoryElementItemType
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.stories.analytics.StoriesAnalytics
import ru.calvovel.android.stories.domain.SendClickStoryUseCase
import ru.calvovel.android.stories.domain.SendViewedStoryUseCase
import ru.calvovel.android.stories.ui.compose.StoryItemEvent
import ru.calvovel.android.stories.ui.compose.StoryItemEventProvider

class StoryItemViewModel(
    story: Story,
    internal val savedStateHandle: SavedStateHandle,
    internal val storyItemEventProvider: StoryItemEventProvider,
    private val sendClickStoryUseCase: SendClickStoryUseCase,
    internal val sendViewedStoryUseCase: SendViewedStoryUseCase,
    private val storiesAnalytics: StoriesAnalytics,
    private val imageManager: ImageManager,
    private val currentActivityProvider: CurrentActivityProvider,
) : ViewModel() {

    /**
     * Set to true by onPause and to false by onResume. Unlike the other two flags, true here
     * cancels the timer.
     */
    val isViewDragged = MutableStateFlow(false)
    val isAnimationDone = MutableStateFlow(true)
    /**
     * The current slide's image. onRefreshClick and loadImageBitmap write into it, and the timer
     * gating in onlyWhenImageLoaded watches it.
     */
    internal val imageFlow = MutableStateFlow<StoryImage>(StoryImage.Loading)
    internal val backgroundImageFlow = MutableStateFlow<StoryImage>(StoryImage.Loading)
    internal val pendingImageFlow = MutableStateFlow<StoryImage>(StoryImage.Loading)
    /**
     * At most one timer is held. resetTimer cancels the old one before it replaces it.
     */
    private var timer: SwitchableStoryElementsCountTimer? = null

    internal val _uiState: MutableStateFlow<UiState>
    val uiStateFlow: StateFlow<UiState>
    val progressStories: MutableStateFlow<PersistentList<Float>>
    val currentImage: StateFlow<StoryImage> = imageFlow.asStateFlow()
    /**
     * One shared instance is passed to every new timer. reinitProgress sets it back to zero.
     */
    private val storyTimePosition = StoryTimePosition()

    val isFullyVisible = MutableStateFlow(false)

    init {
        // A saved UiState takes priority over the story passed to the constructor. Otherwise
        // playback starts at the position returned by getFirstNotReviewedStory.
        val uiState = savedStateHandle.get<UiState>(UI_STATE_SAVE_KEY)
            ?: UiState(
                story = story,
                currentStoryElementPosition = story.getFirstNotReviewedStory(),
            )
        _uiState = MutableStateFlow(uiState)
        uiStateFlow = _uiState.asStateFlow()

        // For example, with four elements and a start position of 2, the list is [1, 1, 0, 0].
        progressStories = MutableStateFlow(
            story.storyElements.mapIndexed { index: Int, _ ->
                when {
                    // initialize progress before current item to be Completed
                    index < uiState.currentStoryElementPosition -> STATE_PROGRESS_COMPLETED
                    else -> STATE_PROGRESS_NONE
                }
            }.toPersistentList()
        )

        // A StateFlow hands its current value to a new collector, so the collector also runs for
        // the initial UiState.
        viewModelScope.launch {
            uiStateFlow.collect(UiStateCollector(this@StoryItemViewModel))
        }
        viewModelScope.launch(block = StoryItemViewModelObserveStoryElementViewedClosure(this))
        viewModelScope.launch(block = StoryItemViewModelSubscribeOnRootEventsClosure(this, story))

        // The drag flag is inverted: dragging stops the timer, while visibility and finished
        // animation start it.
        onlyWhenImageLoaded(isViewDragged) { if (it) cancelTimer() else resetTimer() }
        onlyWhenImageLoaded(isFullyVisible) { if (it) resetTimer() else cancelTimer() }
        onlyWhenImageLoaded(isAnimationDone) { if (it) resetTimer() else cancelTimer() }

        StoryItemViewModelObserveImageStateInlinedFilterClosure(
            StoryItemViewModelObserveImageStateInlinedMapNotNullClosure(imageFlow),
            this,
        )
            .onEach(StoryItemViewModelObserveImageStateClosure3(this))
            .launchIn(viewModelScope)

        // Runs only when the element itself changes, not on every UiState emission.
        uiStateFlow
            .distinctUntilChangedBy { it.currentStoryElement }
            .onEach(StoryItemViewModelObserveCurrentElementClosure2(this))
            .launchIn(viewModelScope)

        // Runs once for each new position, including the initial one.
        uiStateFlow
            .distinctUntilChangedBy { it.currentStoryElementPosition }
            .onEach(StoryItemViewModelPrepareNeighbourSlidesClosure2(this))
            .launchIn(viewModelScope)
    }

    private fun onlyWhenImageLoaded(
        targetFlow: Flow<Boolean>,
        onDoOnlyWhenImageLoaded: (Boolean) -> Unit,
    ) {
        // A StateFlow emits its current value first. Dropping it keeps the default flag value from
        // starting or cancelling the timer. Combined results that are null are filtered out, and
        // repeated equal results are suppressed. So if the flag goes from false to true, the
        // callback runs once, even if the image flow emits again.
        targetFlow
            .drop(1) // skip emitting default state value
            .combine(
                StoryItemViewModelOnlyWhenImageLoadedInlinedMapClosure(imageFlow),
                StoryItemViewModelOnlyWhenImageLoadedClosure(),
            )
            .filterNotNull()
            .distinctUntilChanged()
            .onEach(onDoOnlyWhenImageLoaded)
            .launchIn(viewModelScope)
    }

    fun onCloseClick() {
        viewModelScope.launch {
            storyItemEventProvider.send(StoryItemEvent.NavAction.Close)
        }
    }

    /**
     * Nulling the field makes a later cancel call in resetTimer a no-op.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun resetTimer() {
        timer?.cancel()
        timer = SwitchableStoryElementsCountTimer(this, storyTimePosition)
        timer?.start()
    }

    fun onPause() {
        isViewDragged.value = true
    }

    fun onResume() {
        isViewDragged.value = false
    }

    /**
     * Reloads from the element's imageBackgroundUrl into imageFlow. A null URL marks the image as
     * Failed.
     */
    fun onRefreshClick() {
        viewModelScope.launch {
            loadImageBitmap(uiStateFlow.value.currentStoryElement.imageBackgroundUrl, imageFlow)
        }
    }

    /**
     * On a middle slide, both the current bar and the previous bar are cleared so the previous
     * slide replays from empty. For example, from position 2, entries 2 and 1 become 0 and the
     * position becomes 1. On the first slide, only its own bar is cleared and the host is asked
     * for the previous story.
     */
    fun showPreviousSlide() {
        val uiState = uiStateFlow.value
        val currentPosition = uiState.currentStoryElementPosition
        when {
            currentPosition > 0 -> {
                val newPosition = currentPosition - 1
                progressStories.update {
                    it
                        .set(currentPosition, STATE_PROGRESS_NONE)
                        .set(newPosition, STATE_PROGRESS_NONE)
                }
                _uiState.value = uiState.copy(currentStoryElementPosition = newPosition)
            }

            else -> {
                progressStories.update { it.set(currentPosition, STATE_PROGRESS_NONE) }
                viewModelScope.launch {
                    storyItemEventProvider.send(StoryItemEvent.ShowPreviousStoryItem)
                }
            }
        }
    }

    /**
     * The current bar is marked completed before any move. For example, with three elements at
     * position 2 (the last index), the position stays 2 and StoryElementsFinished is sent instead.
     */
    fun showNextSlide() {
        val uiState = uiStateFlow.value
        val currentPosition = uiState.currentStoryElementPosition
        progressStories.update { it.set(currentPosition, STATE_PROGRESS_COMPLETED) }
        if (currentPosition < uiState.storiesList.lastIndex) {
            _uiState.value = uiState.copy(currentStoryElementPosition = currentPosition + 1)
        } else {
            viewModelScope.launch {
                storyItemEventProvider.send(StoryItemEvent.StoryElementsFinished)
            }
        }
    }

    /**
     * Writes to whatever position is current when called, so a call that arrives after a slide
     * change fills the new slide's bar.
     */
    fun updateProgress(progress: Float) {
        progressStories.update { it.set(uiStateFlow.value.currentStoryElementPosition, progress) }
    }

    /**
     * Analytics and the click use case run before navigation. An element without a deeplink
     * produces no navigation action. A WEBSITE element opens externally and every other type opens
     * internally.
     */
    fun storyClicked() {
        viewModelScope.launch {
            val uiState = uiStateFlow.value
            sendStoriesClickEvent(uiState)

            val element = uiState.currentStoryElement
            sendClickStoryUseCase(element)

            element.storyDeepLink?.also {
                val uri = Uri.parse(it)
                val action =
                    when {
                        element.storyItemType == StoryElementItemType.WEBSITE -> StoryItemEvent.NavAction.Deeplink.External(
                            uri
                        )

                        else -> StoryItemEvent.NavAction.Deeplink.Internal(uri)
                    }
                storyItemEventProvider.send(action)
            }
        }
    }

    /**
     * The result reaches targetFlow later through the closure passed to into(). Only a null URL
     * sets the flow synchronously, to Failed.
     */
    internal fun loadImageBitmap(url: String?, targetFlow: MutableStateFlow<StoryImage>) {
        if (url != null) {
            imageManager.loadAsync(url, null, currentActivityProvider.provide())
                .into(StoryItemViewModelLoadImageBitmapClosure(targetFlow, url))
            return
        }
        targetFlow.value = StoryImage.Failed
    }

    /**
     * The shared time position is set to zero before resetTimer, so the new timer counts from the
     * start of the slide.
     */
    internal fun reinitProgress() {
        updateProgress(STATE_PROGRESS_NONE)
        storyTimePosition.value = 0L
        resetTimer()
    }

    /**
     * Reads the element by index from the given state, not from the live flow, so the event
     * describes the slide at the moment of the click.
     */
    internal fun sendStoriesClickEvent(uiState: UiState) {
        val currentStoryElementPosition = uiState.currentStoryElementPosition
        val currentStoryElemen = uiState.storiesList[currentStoryElementPosition]
        storiesAnalytics.storiesGoToButtonClick(
            tagId = currentStoryElemen.storyId,
            storiesId = currentStoryElemen.id,
            storiesNumber = currentStoryElementPosition,
            itemId = currentStoryElemen.storyDeepLink,
            itemType = currentStoryElemen.storyItemType
        )
    }

    internal fun sendStoryItemViewEvent(uiState: UiState) {
        val currentStoryElementPosition = uiState.currentStoryElementPosition
        val currentStoryElement = uiState.storiesList[currentStoryElementPosition]
        storiesAnalytics.sendStoryItemViewEvent(
            currentStoryElement.storyId,
            currentStoryElement.id,
            currentStoryElementPosition,
            currentStoryElement.storyDeepLink,
            currentStoryElement.storyItemType
        )
    }

    /**
     * Parcelable lets this state be kept in SavedStateHandle under UI_STATE_SAVE_KEY, which init
     * reads.
     */
    @Immutable
    @Parcelize
    data class UiState(
        val story: Story,
        val currentStoryElementPosition: Int,
    ) : Parcelable {
        /**
         * Derived on each access and not stored. A position outside storiesList makes the lookup
         * throw.
         */
        val currentStoryElement: StoryElement
            get() = storiesList[currentStoryElementPosition]

        val storiesList: List<StoryElement>
            get() = story.storyElements
    }

    companion object {
        private const val UI_STATE_SAVE_KEY = "StoryItemViewModel.UI_STATE_SAVE_KEY"

        /**
         * The two ends of a slide's progress bar. updateProgress writes the values in between.
         */
        private const val STATE_PROGRESS_NONE = 0f
        private const val STATE_PROGRESS_COMPLETED = 1f
    }
}
