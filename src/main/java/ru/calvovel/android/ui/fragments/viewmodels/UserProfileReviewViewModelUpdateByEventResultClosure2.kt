package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reviews.ui.ReviewDelegateItem
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.presentation.model.TilesBookItem

/**
 * Puts the changed books of an event result into the reviews that show them, then routes the
 * result's effect, if any.
 */
internal class UserProfileReviewViewModelUpdateByEventResultClosure2(
    private val viewModel: UserProfileReviewViewModel,
    private val result: EventHandledResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val modified = result.modifiedItems.associateBy { it.bookInfo.hubId }
        if (modified.isNotEmpty()) {
            val state = viewModel.mutableReviewState.value
            viewModel.mutableReviewState.value = state?.copy(
                reviews = state.reviews?.map { item ->
                    val bookItem = (item as? ReviewDelegateItem)?.bookItem
                    val artContent = bookItem?.let { modified[it.artContent.bookInfo.hubId] }
                    if (artContent != null) (item as ReviewDelegateItem).copy(bookItem = TilesBookItem(artContent)) else item
                }
            )
        }
        result.uiEffect?.let { viewModel.handleUiEffect(it) }
    }
}
