/*
 * Holds two fixed orange Compose colors as shared constants.
 */
package ru.calvovel.android.year.review.ui.views

import androidx.compose.ui.graphics.Color

object YearReviewColors {

    val lightOrange = Color(0xFFE7742D)
    val darkOrange = Color(0xFFFF6201)
}
