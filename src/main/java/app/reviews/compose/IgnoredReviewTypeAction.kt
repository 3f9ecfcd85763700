/*
 * A callback taking a review id, an overflow flag and a review type that ignores all three and
 * does nothing.
 */
package app.reviews.compose

import ru.calvovel.android.reviews.ui.compose.ReviewType

class IgnoredReviewTypeAction : (Long, Boolean, ReviewType) -> Unit {

    override fun invoke(reviewId: Long, hasVisualOverflow: Boolean, reviewType: ReviewType) = Unit
}
