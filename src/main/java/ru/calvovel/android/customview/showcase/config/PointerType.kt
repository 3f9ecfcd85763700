package ru.calvovel.android.customview.showcase.config

/** Whether a guide draws an arrow from its message box to the target. */
enum class PointerType {
    ARROW,
    NONE
}
