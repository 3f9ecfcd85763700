/*
 * Drives a full-screen stories viewer. It loads the stories once and keeps the list, the selected
 * index and a close flag in one state flow, and it mirrors every state into SavedStateHandle so
 * the state survives process death. Events from story items come through the event provider and
 * move the selection forward or back, or close the screen. UI callbacks pass drag, animation and
 * close signals to the story that is currently selected. The watching-status holder is started at
 * construction and finished only when afterClosing is called.
 */
package ru.calvovel.android.stories.ui.compose

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.stories.domain.GetStoriesScenario
import ru.calvovel.android.stories.ui.StoriesWatchingStatusHolder

class StoriesViewModel(
    selectedId: Int,
    private val savedStateHandle: SavedStateHandle,
    private val appNavigator: AppNavigator,
    private val storyRootEventProvider: StoryRootEventProvider,
    private val storiesWatchingStatusHolder: StoriesWatchingStatusHolder,
    private val getStoriesScenario: GetStoriesScenario,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    init {
        storiesWatchingStatusHolder.startStories()
    }

    /**
     * Restores the state saved under UI_STATE_SAVE_KEY when one exists. Otherwise it starts with
     * no stories and index 0, so index lookups find nothing until loading succeeds.
     */
    private val _uiState = MutableStateFlow<UiState>(
        savedStateHandle[UI_STATE_SAVE_KEY] ?: UiState(
            persistentListOf(), selectedIndex = 0, closeScreen = false
        )
    )

    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * This block must follow the _uiState declaration, because Kotlin runs initializers in source
     * order and these coroutines read the flow.
     */
    init {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // On failure the screen closes only when nothing is shown yet, so a restored non-empty
            // state stays visible.
            when (val result = getStoriesScenario.invoke(true)) {
                is Either.Left -> if (_uiState.value.stories.isEmpty()) onCloseClick() else Unit
                is Either.Right -> {
                    val stories = result.value
                    // When selectedId is not in the loaded list, the current state is left
                    // unchanged.
                    val selectedStory = stories.find { it.id == selectedId } ?: return@launch
                    // Already reviewed stories are hidden unless the selected one is reviewed itself
                    val listToShow = if (selectedStory.isReviewed()) stories else stories.filter { !it.isReviewed() }
                    _uiState.emit(
                        UiState(
                            stories = listToShow.toImmutableList(),
                            selectedIndex = listToShow.indexOfFirst { it.id == selectedId },
                            closeScreen = false
                        )
                    )
                }
            }
        }

        viewModelScope.launch {
            // Every emitted state is written back under the save key, which is why UiState is
            // Parcelable.
            uiStateFlow.collect { savedStateHandle[UI_STATE_SAVE_KEY] = it }
        }

        viewModelScope.launch {
            storyRootEventProvider.subscribe().collect { navActionEvent(it) }
        }
    }

    private suspend fun navActionEvent(event: StoryItemEvent) {
        when (event) {
            StoryItemEvent.NavAction.Close -> onCloseClick()

            is StoryItemEvent.NavAction.Deeplink.External -> {
                // The screen is marked closed before the link is opened.
                onCloseClick()
                appNavigator.openExternalLink(event.deeplink)
            }

            is StoryItemEvent.NavAction.Deeplink.Internal -> {
                onCloseClick()
                appNavigator.openInternalDeeplink(event.deeplink)
            }

            StoryItemEvent.StoryElementsFinished -> {
                val uiState = uiStateFlow.value
                val currentIndex = uiState.selectedIndex
                // Moves on to the next story. Once the last story has finished, the screen closes
                // instead.
                if (currentIndex != uiState.stories.lastIndex) {
                    _uiState.emit(uiState.copy(selectedIndex = currentIndex + 1))
                } else {
                    onCloseClick()
                }
            }

            StoryItemEvent.ShowPreviousStoryItem -> {
                val uiState = uiStateFlow.value
                val currentIndex = uiState.selectedIndex
                if (currentIndex > 0) {
                    _uiState.emit(uiState.copy(selectedIndex = currentIndex - 1))
                } else {
                    // There is no story before the first one, so that story is told to restart its
                    // progress.
                    sendEventForStory(currentIndex, StoriesRootEvent.ReinitProgress)
                }
            }
        }
    }

    fun onDragStateChanged(isViewDragged: Boolean) {
        viewModelScope.launch {
            val currentlySelectedIndex = uiStateFlow.value.selectedIndex
            sendEventForStory(currentlySelectedIndex, StoriesRootEvent.OnViewDragStateChanged(isViewDragged))
        }
    }

    fun onAnimationStateChanged(isInProgress: Boolean) {
        viewModelScope.launch {
            val currentlySelectedIndex = uiStateFlow.value.selectedIndex
            sendEventForStory(currentlySelectedIndex, StoriesRootEvent.OnAnimationStateChanged(isInProgress))
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            // closeScreen is set before the selected story is told it is partly hidden. Finishing
            // the watching status waits for afterClosing.
            _uiState.update {
                it.copy(closeScreen = true)
            }
            val currentlySelectedIndex = uiStateFlow.value.selectedIndex
            sendEventForStory(currentlySelectedIndex, StoriesRootEvent.OnPartlyHidden)
        }
    }

    fun afterClosing() {
        storiesWatchingStatusHolder.finishStories()
    }

    suspend fun sendEventForStory(index: Int, event: StoriesRootEvent) {
        // An index outside the current list, for example while the list is still empty, sends
        // nothing.
        _uiState.value.stories.getOrNull(index)?.let { story ->
            storyRootEventProvider.send(storyId = story.id, event = event)
        }
    }

    /**
     * The index is stored as given, without a range check against the stories.
     */
    fun updateCurrentIndex(index: Int) {
        _uiState.update {
            it.copy(selectedIndex = index)
        }
    }

    @Parcelize
    data class UiState(
        val stories: ImmutableList<Story>,
        val selectedIndex: Int,
        val closeScreen: Boolean
    ) : Parcelable

    companion object {
        private const val UI_STATE_SAVE_KEY = "StoriesViewModel.UI_STATE_SAVE_KEY"
    }
}
