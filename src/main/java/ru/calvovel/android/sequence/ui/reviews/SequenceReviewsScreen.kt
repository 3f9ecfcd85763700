package ru.calvovel.android.sequence.ui.reviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks
import ru.calvovel.android.sequence.ui.tab.ReviewsTabStateHolder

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
    // Reading uiState.value below makes this screen recompose whenever the view model emits a new
    // state.
    val uiState = model.sequenceReviewsUiState.collectAsState()
    // Remembered without keys, so these lambdas capture the first model and reviewsTabStateHolder
    // and are not rebuilt on later recompositions; the layout gets stable callback instances.
    val callbacks = remember {
        SequenceReviewsCallbacks(
            pageCallbacks = SequenceReviewsPageCallbacks(
                onAddReviewClick = { model.openReviewWindow(reviewsTabStateHolder) },
                onChangeSortingTypeBottomSheetVisibility = model::changeSortingTypeBottomSheetVisibility,
                onChangeSortingType = model::onSortingTypeChanged,
                onLoadMore = model::loadMoreReviews,
                onTryAgain = model::reloadSequenceReviews
            ),
            reviewItemCallbacks = ReviewItemCallbacks(
                onOptionsMenuIselected = model::reportReview,
                onBlockAllClick = model::hideUserReviews,
                onExpandClick = model::handleOnExpandClick,
                onCanExpandStateChange = model::handleCanTextExpandInReview,
                onLikeClick = model::likeReview,
                onDislikeClick = model::dislikeReview,
                onCommentClick = model::replyReview,
                onShowReplies = model::showReplies,
                onReviewActionIconClick = model::openReviewWritingRules
            )
        )
    }
    SequenceReviewsLayout(
        uiState = uiState.value,
        callbacks = callbacks,
        onAppBarExpandedStateChange = onAppBarExpandedStateChange
    )
}
