/*
 * Connects the sequence reviews page to its view model. The model comes from the given Koin scope,
 * with the reviews tab state holder passed in as its parameter. Its UI state is collected as
 * Compose state, and the page and review-item callbacks are bound to model methods. Both are then
 * handed to SequenceReviewsLayout, which recomposes on each new state while receiving the same
 * callbacks object.
 */
package ru.calvovel.android.sequence.ui.reviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks
import ru.calvovel.android.sequence.ui.tab.ReviewsTabStateHolder

/**
 * The default argument resolves the view model only when the caller passes none.
 */
@Composable
fun SequenceReviewsScreen(
    scope: Scope,
    onAppBarExpandedStateChange: (Boolean) -> Unit,
    reviewsTabStateHolder: ReviewsTabStateHolder,
    model: SequenceReviewsViewModel = koinViewModel(
        scope = scope,
        parameters = { parametersOf(reviewsTabStateHolder) }
    )
) {
    // The collected state is read through `value` below, so each new emission recomposes this
    // function.
    val uiState = model.getSequenceReviewsUiState().collectAsState()
    // The callbacks are built once and kept across recompositions, so the layout keeps receiving
    // the same instances.
    val callbacks = remember {
        SequenceReviewsCallbacks(
            pageCallbacks = SequenceReviewsPageCallbacks(
                onAddReviewClick = { model.openWriteReviewBottomSheet(reviewsTabStateHolder.sequenceName) },
                onSortingBottomSheetVisibilityChange = model::changeSortingTypeBottomSheetVisibility,
                onSortingTypeChanged = model::onSortingTypeChanged,
                onLoadMoreReview = model::loadMoreReviews,
                onReloadClick = model::reloadSequenceReviews
            ),
            reviewItemCallbacks = ReviewItemCallbacks(
                onReportClick = model::reportReview,
                onHideUserReviews = model::hideUserReviews,
                onExpandClick = model::handleOnExpandClick,
                onChangeCanTextExpand = model::handleCanTextExpandInReview,
                onLikeClick = model::likeReview,
                onDislikeClick = model::dislikeReview,
                onReplyClick = model::replyReview,
                onMoreRepliesClick = model::showReplies,
                onOpenReviewWritingRulesClick = model::openReviewWritingRules
            )
        )
    }
    SequenceReviewsLayout(
        sequenceReviewsUiState = uiState.value,
        callbacks = callbacks,
        onAppBarExpandedStateChange = onAppBarExpandedStateChange
    )
}
