/*
 * An immutable value that pairs active and inactive colors for the stars and for the rating
 * figure, four colors in all.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.ui.graphics.Color

data class BookRatingIndicatorColors(
    val starActiveColor: Color,
    val starInactiveColor: Color,
    val ratingActiveColor: Color,
    val ratingInactiveColor: Color,
)
