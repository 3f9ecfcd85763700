/*
 * Fills a review's dropdown menu with two items, block user and complain, each bound to its own
 * action object. Each action is kept with remember, keyed on exactly the values it captures. A new
 * object is therefore built only when one of those values changes, and the menu items otherwise
 * see the same lambda across recompositions.
 */
package app.reviews.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.ui.compose.item.ReviewDropdownMenuItem
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderUiState
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks
import ru.calvovel.android.strings.R

class ReviewDropdownMenuContent(
    val callbacks: ReviewItemCallbacks,
    val headerState: ReviewHeaderUiState,
    val reviewType: ReviewType,
    val onDismiss: () -> Unit,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        ReviewDropdownMenuItem(
            R.string.profile_block_user,
            remember(callbacks, headerState, reviewType, onDismiss) {
                HideUserReviewsAction(callbacks, headerState, reviewType, onDismiss) as () -> Unit
            },
        )

        // The complain action does not capture reviewType, so reviewType is left out of its keys.
        ReviewDropdownMenuItem(
            R.string.review_complain,
            remember(callbacks, headerState, onDismiss) {
                ReportOrLoadNextBookAction(callbacks, headerState, onDismiss, 0) as () -> Unit
            },
        )
    }
}
