/*
 * Turns each emitted history of review UI states into a call on the fragment that shows data, an
 * error or loading, using the previous state to decide on scrolling.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.extentions.History

class ReviewStateCollector(
    private val fragment: ReviewsListFragment
) : FlowCollector<History<ReviewUIState>> {

    override suspend fun emit(value: History<ReviewUIState>) {
        when (val current = value.current) {
            is ReviewUIState.Data -> {
                val binding = fragment.binding
                // Scroll only when the desired position differs from the previous data state
                val scrollToPosition = (value.previous as? ReviewUIState.Data).run {
                    // If the previous state was not Data, this is null, so any current position is
                    // passed; a previous Data at position 5 with a current 5 passes null, meaning
                    // no scroll.
                    if (this?.desiredPosition != current.desiredPosition) current.desiredPosition else null
                }
                fragment.showData(binding, current.items, scrollToPosition)
            }

            ReviewUIState.Error -> fragment.showError(fragment.binding)

            ReviewUIState.Loading -> fragment.showLoading(fragment.binding)

            // Empty changes nothing on screen.
            ReviewUIState.Empty -> {
            }
        }
    }
}
