/*
 * Compose version of the survey banner block. It resolves the block's view model inside a Koin
 * scope tied to the block id. It calls onBlockVisible when the banner becomes fully visible within
 * the parent's bounds, and it draws the same banner as the view holder.
 */
package ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.booklist.ui.views.RecommendationsBanner
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockRecommendationsSurvey
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewModel

@Composable
fun RecommendationsBannerBlock(
    contentBlock: ContentBlockRecommendationsSurvey,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect
) {
    // Looked up or created by the block's id with the slider qualifier, so composables for blocks
    // with the same id share one scope.
    val scope = rememberKoinScope(
        getKoin().getOrCreateScope(contentBlock.id, StringQualifier("content_block_slider_scope"))
    )
    // The key comes from the block's hashCode, so blocks with equal hash codes, say 42 and 42, get
    // the same view model under the key "42".
    val viewModel =
        koinViewModel<RecommendationsSurveyBlockViewModel>(
            key = contentBlock.hashCode().toString(),
            scope = scope
        )
    // Remembered on block, view model and tab, so the callback keeps its identity across
    // recompositions and is rebuilt only when one of them changes.
    val loader = remember(contentBlock, viewModel, homeTab) {
        { viewModel.onBlockVisible(contentBlock, homeTab) }
    }
    // The wrapper gets the loader as its fully-visible callback and measures against the bounds
    // the parent provides.
    VisibilityAwareItemWrapper(
        onBecameFullyVisible = loader,
        parentBoundsProvider = parentBoundsProvider,
        content = { RecommendationsBannerContent(contentBlock, viewModel, homeTab) }
    )
}

/**
 * The survey banner of the block; a tap starts the survey from the tab's source.
 */
@Composable
private fun RecommendationsBannerContent(
    contentBlock: ContentBlockRecommendationsSurvey,
    viewModel: RecommendationsSurveyBlockViewModel,
    homeTab: HomeTab,
) {
    RecommendationsBanner(onClick = { viewModel.startSurvey(homeTab.sourceInternal) })
}
