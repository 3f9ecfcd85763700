package ru.calvovel.android.core.models

/** The player's book type in analytics events; toString gives the label that is sent. */
enum class BookType(private val label: String) {
    BOOK_TYPE_AUDIO("audio"),
    BOOK_TYPE_PODCAST("podcast");

    override fun toString(): String = label
}
