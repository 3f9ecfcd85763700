/*
 * On each user value, resets the review state to an empty default and loads reviews only when a
 * user is present.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import ru.calvovel.android.core.models.User

internal class UserProfileReviewViewModelOnCreateClosure1x1(
    private val viewModel: UserProfileReviewViewModel
) : suspend (User?) -> Unit {
    override suspend fun invoke(user: User?) {
        viewModel.mutableReviewState.value = ReviewState(null, false, null, BlockedUserState.Default)
        if (user != null) {
            viewModel.loadReviews()
        }
    }
}
