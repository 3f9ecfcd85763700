/*
 * Turns each emitted user into the review-add flag of the model's loaded UI state.
 */
package ru.calvovel.android.sequence.ui.reviews

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.User

internal class UserAuthStateCollector(
    private val model: SequenceReviewsViewModel,
) : FlowCollector<User?> {

    override suspend fun emit(value: User?) {
        // Only a loaded data state carries the authorization flag
        val data = model.mutableUiState.value
        // Any other state stays as it is, so a user emitted before data loads changes nothing.
        if (data is SequenceReviewsUiState.SequenceReviewsData) {
            // A null user or an auto user gives false, and any other user gives true.
            model.mutableUiState.value =
                data.copy(isReviewAddEnabled = value != null && !value.isAutoUser)
        }
    }
}
