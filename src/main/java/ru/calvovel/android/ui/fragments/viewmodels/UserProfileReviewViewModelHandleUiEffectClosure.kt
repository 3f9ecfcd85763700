/*
 * Routes a tile UiEffect to the review view model. Open, pause and read effects call the matching
 * view model method with the book's hubId or the whole effect. Delete and archive effects are
 * posted as Event wrappers on mutableReviewEvents.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reviews.Event
import ru.calvovel.android.tiles.event.UiEffect

internal class UserProfileReviewViewModelHandleUiEffectClosure(
    private val uiEffect: UiEffect,
    private val viewModel: UserProfileReviewViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other UiEffect subtype is ignored by the else branch.
        when (uiEffect) {
            is UiEffect.OpenAudiobook -> viewModel.openAudioBook(uiEffect)
            is UiEffect.PauseAudiobook -> viewModel.pauseAudioBook(uiEffect.bookInfo.hubId)
            is UiEffect.OpenBook -> viewModel.openTextBook(uiEffect.bookInfo.hubId)
            is UiEffect.DeleteBook -> viewModel.mutableReviewEvents.value =
                Event(ReviewEvents.DeleteBook(uiEffect.bookInfo))
            is UiEffect.AddBookToArchive -> viewModel.mutableReviewEvents.value =
                Event(ReviewEvents.AddToArchive(uiEffect.bookId))
            else -> Unit
        }
    }
}
