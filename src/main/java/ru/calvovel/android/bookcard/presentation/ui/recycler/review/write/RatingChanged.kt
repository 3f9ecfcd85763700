/*
 * One-off event carrying the rating value the user picked.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import ru.calvovel.android.core.mvvm.SingleLiveEvent

data class RatingChanged(val rating: Int) : SingleLiveEvent
