package ru.calvovel.android.downloader

/**
 * ADDITIONAL_MATERIAL is never returned by getDownloadSourceType, which picks only the other four.
 */
enum class DownloadSourceType {
    TEXT,
    PDF,
    AUDIO,
    ADDITIONAL_MATERIAL,
    EPUB
}
