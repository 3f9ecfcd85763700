/*
 * Shows the recommendations survey block on the home page through a view-based holder whose
 * content is a Compose banner. Once the view's binding is ready, the holder puts the banner into
 * its compose view. A click on the banner goes to the view model's startSurvey with the tab's
 * source. The view model is fetched from the given ViewModelStore with the block and tab as
 * parameters. When the loaded state arrives, the holder reveals the content; loading and error
 * callbacks do nothing.
 */
package ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner

import androidx.lifecycle.ViewModelStore
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.booklist.ui.views.RecommendationsBanner
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockRecommendationsSurvey
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.databinding.ListItemRecommendationsSurveyBinding

internal class RecommendationsSurveyBlockViewHolder(
    view: HomepageBlockViewGroup<ListItemRecommendationsSurveyBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<BlockLoadedState.RecommendationsSurveyBlockLoadedState, RecommendationsSurveyBlockViewModel, ContentBlockRecommendationsSurvey>(
    view
) {

    /**
     * Keeps the constructor's view as a HomepageBlockViewGroup so onContentLoaded can call
     * showContent on it.
     */
    private val blockView = view

    init {
        // The survey banner (as RecommendationsBannerBlock shows it): a tap starts the survey from the tab's source.
        view.contentAsync.whenBindingReady { binding ->
            binding.composeViewRecommendationsBlock.setContent {
                LitresTheme {
                    // The click lambda reads viewModel only when the banner is tapped, not when
                    // the content is set.
                    RecommendationsBanner(onClick = { viewModel.startSurvey(homeTab.sourceInternal) })
                }
            }
        }
    }

    override fun onLoading(viewModel: RecommendationsSurveyBlockViewModel) {

    }

    override fun onContentLoaded(
        viewModel: RecommendationsSurveyBlockViewModel,
        content: BlockLoadedState.RecommendationsSurveyBlockLoadedState
    ) {
        // The loaded state carries no data, so revealing the prepared banner is the only work.
        blockView.showContent()
    }

    override fun onError(
        viewModel: RecommendationsSurveyBlockViewModel,
        networkFailure: CommonNetworkFailure
    ) {

    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockRecommendationsSurvey
    ): RecommendationsSurveyBlockViewModel {
        // The block and homeTab are passed, in that order, as injection parameters to whatever
        // builds the view model, and the result's value is returned at once.
        return itemViewModel<RecommendationsSurveyBlockViewModel>(viewModelStore) {
            parametersOf(block, homeTab)
        }.value
    }

}
