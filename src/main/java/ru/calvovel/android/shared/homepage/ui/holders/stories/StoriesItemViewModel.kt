/*
 * Drives the homepage stories block: it loads stories with GetStoriesScenario on the IO dispatcher
 * and moves the inherited uiState through loading, error, empty or loaded states. A load starts at
 * construction and again on each updateStories or updateStoriesWithLoading call, including calls
 * made through the click listener it exposes.
 */
package ru.calvovel.android.shared.homepage.ui.holders.stories

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.stories.analytics.StoriesAnalytics
import ru.calvovel.android.stories.di.StoryClickListenerImpl
import ru.calvovel.android.stories.domain.GetStoriesScenario
import ru.calvovel.android.stories.ui.StoryClickItemListener

class StoriesItemViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    private val getStoriesScenario: GetStoriesScenario,
    private val storiesAnalytics: StoriesAnalytics,
) : BlockViewModel<BlockLoadedState.StoriesLoadedState>() {

    /**
     * This getter reads a property that is initialized after the init block, so nothing that init
     * runs synchronously may read it.
     */
    val storyClickItemListener: StoryClickItemListener
        get() = storyClickListener

    init {
        uiState.update { LoadingBlock() }
        updateStories()
    }

    /**
     * The listener holds a reference to updateStories, so actions from the stories list can start
     * a fresh load of the block.
     */
    private val storyClickListener = StoryClickListenerImpl(this::updateStories)

    fun updateStories() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // This runs inside the coroutine, so it always follows any LoadingBlock that the
            // caller set synchronously.
            uiState.emit(StartLoadingDataState())

            // A failure is wrapped into an ErrorBlock. A successful but empty result gives
            // EmptyDataBlock instead of a loaded block with no stories.
            when (val result = getStoriesScenario(false)) {
                is Either.Left -> {
                    uiState.update { ErrorBlock(CommonNetworkFailure.Foundation(result.value)) }
                }
                is Either.Right -> {
                    val data = result.value
                    uiState.update {
                        if (data.isEmpty()) {
                            EmptyDataBlock()
                        } else {
                            LoadedBlock(BlockLoadedState.StoriesLoadedState(StoriesUiState(data)))
                        }
                    }
                }
            }
        }
    }

    fun sendStoriesVitrinaViewEvent() {
        storiesAnalytics.sendStoriesVitrinaViewEvent()
    }

    /**
     * Unlike updateStories, this first sets LoadingBlock on the calling thread and only then
     * launches the load.
     */
    fun updateStoriesWithLoading() {
        uiState.update { LoadingBlock() }
        updateStories()
    }
}
