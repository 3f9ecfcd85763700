package ru.calvovel.android.reader.readernew.additional.settings.domain.model

/** Which gestures turn the page. */
enum class PageTurnMode {
    TAP_AND_SWIPE,
    TAP_ONLY,
    SWIPE_ONLY,
}
