package ru.calvovel.android.core.models.book

/** Which edition of a book is asked for: the text, the audio, or whichever the book is. */
enum class RequestingBookType {
    TEXT,
    AUDIO,
    DEFAULT
}
