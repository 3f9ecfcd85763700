/*
 * Starts the view model's audiobook playback scenario for an OpenAudiobook effect, passing the
 * book's hubId, the effect's forFragment and openPlayer values, and UserReview as the internal
 * source.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.event.UiEffect

internal class UserProfileReviewViewModelOpenAudioBookClosure(
    private val viewModel: UserProfileReviewViewModel,
    private val uiEffect: UiEffect.OpenAudiobook
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playAudioBookScenario(
            uiEffect.bookInfo.hubId,
            uiEffect.forFragment,
            uiEffect.openPlayer,
            sourceInternal = SourceInternal.UserReview
        )
    }
}
