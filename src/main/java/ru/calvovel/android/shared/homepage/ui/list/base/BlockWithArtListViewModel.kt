/*
 * Base view model for home-page blocks that show an art slider. It toggles a tile's postponed
 * status, opens a book options dialog on long tap and stops start-up render traces.
 * Postponed-status updates come from the flow collected in init and go to
 * PostponedStatusCollector, which rewrites uiState through the subclass's
 * mapStateForBookPostponedStatusUpdate.
 */
package ru.calvovel.android.shared.homepage.ui.list.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.core.analytics.ExtraParamsForFavoriteEvent
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

abstract class BlockWithArtListViewModel<T : BlockLoadedState>(
    val togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    val subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    val openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
    val getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    val startAppPerformanceTrace: StartAppPerformanceTrace
) : BlockViewModel<T>() {

    /**
     * The subscription starts at construction and lasts as long as viewModelScope. Null updates
     * are filtered out, so the mapping never receives null.
     */
    init {
        viewModelScope.launch {
            subscribeToBookPostponedStatusUpdateUseCase()
                .filterNotNull()
                .collect(PostponedStatusCollector(this@BlockWithArtListViewModel))
        }
    }

    open fun onFavouriteToggleClick(
        item: ArtSliderTileItem,
        sourceInternal: SourceInternal,
        extraParamsForFavoriteEvent: ExtraParamsForFavoriteEvent?,
        contentUrl: String?
    ) {
        viewModelScope.launch {
            // The model version is looked up only when a content URL is given; with a null URL,
            // both its tag and name reach the scenario as null.
            val modelVersion = contentUrl?.let { getRecommendationsModelVersionUseCase(it) }
            togglePostponedStatusForArtSliderItemScenario(
                item,
                sourceInternal,
                extraParamsForFavoriteEvent,
                modelVersion?.modelVersionTag,
                modelVersion?.modelVersionName
            )
        }
    }

    fun onLongTap(item: ArtSliderTileItem, contentType: ContentType, contentUrl: String?) {
        // Missing authors are passed as an empty string. Only the RECOMMENDATIONS content type
        // picks the recommendations slider screen; every other type picks the main screen slider.
        openBookOptionsDialogLauncherProvider.provideLauncher(
            item.title,
            item.authors ?: "",
            item.hubId,
            tilesActionScreen = if (contentType == ContentType.RECOMMENDATIONS) {
                TilesActionScreen.MAIN_RECOMMENDATIONS_SLIDER
            } else {
                TilesActionScreen.MAIN_SCREEN_SLIDER
            },
            url = contentUrl,
            artsListInitialUrl = null
        )
    }

    /**
     * Stops both render traces each time it is called; nothing here limits this to the first
     * render.
     */
    fun onRecyclerItemsRender() {
        startAppPerformanceTrace.stopHomepageRenderArtSliderDurationTrack()
        startAppPerformanceTrace.stopRenderHomePageFromOnboardingDurationTrack()
    }

    /**
     * It runs inside uiState.update, which may call it again if the state changed concurrently, so
     * it should only compute the new state.
     */
    abstract fun mapStateForBookPostponedStatusUpdate(
        blockState: BlockState<T>,
        updateInfo: BookPostponedStatusUpdateInfo
    ): BlockState<T>
}
