package ru.calvovel.android.bookcard.presentation.reviews.list

/** Whether a hidden item of a review list is a review or a comment to one. */
enum class ReviewListItemType {
    REVIEW,
    COMMENT
}
