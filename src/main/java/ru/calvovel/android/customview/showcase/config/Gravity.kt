package ru.calvovel.android.customview.showcase.config

/** Where a guide's message box stands: in the middle of the screen or next to its target. */
enum class Gravity {
    CENTER,
    CENTER_TARGET_VIEW
}
