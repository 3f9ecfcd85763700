package ru.calvovel.android.bookcard.domain

/** The format of the book that a book card header shows. */
enum class BookType {
    TEXT,
    AUDIO,
    PDF,
    PODCAST,
    PODCAST_EPISODE,
    WEBTOON,
    AUDIO_SERIAL
}
