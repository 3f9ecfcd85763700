package ru.calvovel.android.design.compose.components

/** Whether [BookRatingIndicator] shows the number of ratings after the rating. */
enum class BookRatingViewType {
    WITH_COUNTER,
    WITHOUT_COUNTER,
}
