/*
 * Groups the active and inactive star colors into one immutable value.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.ui.graphics.Color

data class StarColors(
    val starActiveColor: Color,
    val starInactiveColor: Color,
)
