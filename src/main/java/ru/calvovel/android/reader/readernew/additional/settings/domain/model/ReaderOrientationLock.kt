package ru.calvovel.android.reader.readernew.additional.settings.domain.model

/** The screen orientation the reader keeps. */
enum class ReaderOrientationLock {
    AUTO,
    PORTRAIT,
    LANDSCAPE,
}
