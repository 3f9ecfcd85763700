/*
 * Immutable UI state for the review-writing form. Here reviewRating may be null while userRating
 * may not, and inputHint holds a string resource id.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import androidx.annotation.StringRes
import ru.calvovel.android.core.mvvm.UIState

data class ReviewUiState(
    val reviewRating: Int?,
    val symbolCount: Int,
    val sendReviewButtonEnabled: Boolean,
    val isReviewSent: Boolean,
    val reviewInputEnabled: Boolean,
    @StringRes val inputHint: Int,
    val bookTitle: String,
    val userRating: Int,
) : UIState
