package ru.calvovel.android.store.utils

import androidx.annotation.ColorRes
import ru.calvovel.android.commons.R

/**
 * One of the five book placeholder colours, each equally likely (as UiUtils.getRandomBackgroundColor).
 */
@ColorRes
fun getRandomBackgroundColor(): Int = listOf(
    R.color.bg_book_place_holder_red,
    R.color.bg_book_place_holder_yellow,
    R.color.bg_book_place_holder_green,
    R.color.bg_book_place_holder_blue,
    R.color.bg_book_place_holder_pink,
).random()
