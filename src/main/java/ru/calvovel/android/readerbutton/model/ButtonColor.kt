package ru.calvovel.android.readerbutton.model

/** Background colour of a reader action button. */
enum class ButtonColor {
    ORANGE,
    GREEN,
    GRAY,
    PURPLE,
    DARK_ORCHID,
}
