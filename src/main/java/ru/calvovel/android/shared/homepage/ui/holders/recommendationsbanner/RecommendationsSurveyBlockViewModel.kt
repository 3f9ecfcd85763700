/*
 * Backs the survey banner block. It puts itself in a loaded state as soon as it is built, using a
 * state object that holds no data. A banner tap becomes an analytics event followed by navigation
 * to the survey.
 */
package ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

internal class RecommendationsSurveyBlockViewModel(
    override val dispatcherProvider: CoroutineDispatcherProvider,
    override val homepageAnalytic: HomepageAnalytic,
    private val appNavigator: AppNavigator
) : BlockViewModel<BlockLoadedState.RecommendationsSurveyBlockLoadedState>() {

    init {
        // Set at construction, so the block counts as loaded without any fetch.
        uiState.value = LoadedBlock(BlockLoadedState.RecommendationsSurveyBlockLoadedState)
    }

    fun startSurvey(sourceInternal: SourceInternal) {
        // The click is recorded before the survey is opened with the caller's source.
        homepageAnalytic.sendRecommendationsSurveyBannerClickEvent()
        appNavigator.openSurvey(sourceInternal)
    }
}
