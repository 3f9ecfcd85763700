package ru.calvovel.android.genres.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A tab of the genre screen: its books, its sub-genres, or the main genre. */
@Parcelize
enum class GenreViewTab : Parcelable {
    BOOKS,
    SUB_GENRE,
    MAIN_GENRE
}
