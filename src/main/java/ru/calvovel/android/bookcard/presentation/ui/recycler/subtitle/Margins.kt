/*
 * Holds a row's margins in pixels: 16 dp above and below and none at the sides by default.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle

import ru.calvovel.android.core.utils.extensions.dpToPx

data class Margins(
    val top: Int = 16.dpToPx(),
    val bot: Int = 16.dpToPx(),
    val left: Int = 0.dpToPx(),
    val right: Int = 0.dpToPx(),
)
