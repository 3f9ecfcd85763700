package ru.calvovel.android.core.navigator

/** The tab that a genre screen opens on. */
enum class GenreFragmentTab {
    SUB_GENRE,
    MAIN_GENRE,
    BOOKS
}
