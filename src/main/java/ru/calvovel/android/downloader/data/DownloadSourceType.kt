package ru.calvovel.android.downloader.data

/**
 * ADDITIONAL_MATERIAL is never returned by getDownloadSourceType, which picks only the others.
 */
enum class DownloadSourceType {
    TEXT,
    PDF,
    AUDIO,
    ADDITIONAL_MATERIAL,
    EPUB,
    WEBTOON_CHAPTER
}
