package ru.calvovel.android.customview.showcase.config

/** How a guide was closed: a tap anywhere, on the target, outside the target, or on its button. */
enum class DismissType {
    ANYWHERE,
    TARGET_VIEW,
    OUT_SIDE_TARGET_VIEW,
    DISMISS_BUTTON
}
