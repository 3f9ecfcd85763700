/*
 * Success case of ReviewLikeStatus, carrying a ReviewMainInfo for the review.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import ru.calvovel.android.reviews.data.ReviewMainInfo

data class ReviewLikeSuccess(val review: ReviewMainInfo) : ReviewLikeStatus()
