/*
 * Groups the two click handlers passed to the splash year-review layout.
 */
package ru.calvovel.android.year.review

data class SplashYearReviewCallbacks(
    val onCloseClick: () -> Unit,
    val onButtonClick: () -> Unit
)
