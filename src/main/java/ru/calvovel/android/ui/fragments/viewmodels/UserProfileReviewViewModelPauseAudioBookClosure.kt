package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Pauses (or resumes) the audiobook of a review's book.
 */
internal class UserProfileReviewViewModelPauseAudioBookClosure(
    private val viewModel: UserProfileReviewViewModel,
    private val hubId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playOrPauseAudioBookScenario.invoke(
            bookId = hubId,
            sourceInternal = SourceInternal.UserReview
        )
    }
}
