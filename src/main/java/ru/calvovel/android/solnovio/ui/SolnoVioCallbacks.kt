/*
 * Groups the page-level callbacks and the review-item callbacks into one value, with a stub built
 * from each group's own stub.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks

data class SolnoVioCallbacks(
    val pageCallbacks: SolnoVioPageCallbacks,
    val reviewItemCallbacks: ReviewItemCallbacks,
) {
    companion object {
        /**
         * This is a getter, so each read builds a new instance instead of sharing one.
         */
        val stub: SolnoVioCallbacks
            get() = SolnoVioCallbacks(
                SolnoVioPageCallbacks.stub,
                ReviewItemCallbacks.stub,
            )
    }
}
