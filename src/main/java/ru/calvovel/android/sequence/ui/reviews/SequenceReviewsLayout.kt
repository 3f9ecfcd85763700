/*
 * Picks which reviews screen to draw from the current UI state: loading, error with a reload
 * action, or the loaded data. The app-bar expanded-state callback goes to every branch, while the
 * callbacks are split so the error screen receives only the reload action.
 */
package ru.calvovel.android.sequence.ui.reviews

import androidx.compose.runtime.Composable
import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsDataLayout
import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsErrorLayout
import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsLoadingLayout

@Composable
fun SequenceReviewsLayout(
    sequenceReviewsUiState: SequenceReviewsUiState,
    callbacks: SequenceReviewsCallbacks,
    onAppBarExpandedStateChange: (Boolean) -> Unit,
) {
    when (sequenceReviewsUiState) {
        // Loading and Error are matched by equality as single values, while the data state is
        // matched by type with is.
        SequenceReviewsUiState.Loading -> {
            SequenceReviewsLoadingLayout(
                onAppBarExpandedStateChange = onAppBarExpandedStateChange
            )
        }

        SequenceReviewsUiState.Error -> {
            SequenceReviewsErrorLayout(
                onReloadClick = callbacks.pageCallbacks.onReloadClick,
                onAppBarExpandedStateChange = onAppBarExpandedStateChange,
            )
        }

        is SequenceReviewsUiState.SequenceReviewsData -> {
            // Only this branch gets the full state and both callback groups.
            SequenceReviewsDataLayout(
                sequenceReviewsUiState = sequenceReviewsUiState,
                callbacks = callbacks,
                onAppBarExpandedStateChange = onAppBarExpandedStateChange,
            )
        }
    }
}
