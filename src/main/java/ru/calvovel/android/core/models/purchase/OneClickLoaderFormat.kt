package ru.calvovel.android.core.models.purchase

/** The format of the book that the One-Click Loader shows: text or audio. */
enum class OneClickLoaderFormat {
    TEXT,
    AUDIO,
}
