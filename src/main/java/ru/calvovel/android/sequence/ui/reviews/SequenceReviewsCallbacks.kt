/*
 * Groups page-level and per-review callbacks into one value for the reviews layout.
 */
package ru.calvovel.android.sequence.ui.reviews

import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks

data class SequenceReviewsCallbacks(val pageCallbacks: SequenceReviewsPageCallbacks, val reviewItemCallbacks: ReviewItemCallbacks)
