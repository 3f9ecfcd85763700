package ru.calvovel.android.reader.base

/** How far the reader has to redo its pages and views after a settings change. */
enum class UpdateUiFlag {
    ONLY_SETTINGS,
    ONLY_BRIGHTNESS,
    READER_STYLES,
    SCROLLING_STYLES,
    READER_REBUILD,
    REBUILD_ALL,
    CONFIGURATION_CHANGED,
}
