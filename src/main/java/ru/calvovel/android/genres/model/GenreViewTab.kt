package ru.calvovel.android.genres.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.strings.R

/** A tab of the genre screen: its books, its sub-genres, or the main genre. */
@Parcelize
enum class GenreViewTab : Parcelable {
    BOOKS,
    SUB_GENRE,
    MAIN_GENRE;

    /** The tab's title; the main genre tab reads "what to listen" for audio (aType 2), "what to read" otherwise. */
    @StringRes
    fun getTitle(aType: Int): Int = when (this) {
        BOOKS -> R.string.tab_books
        SUB_GENRE -> R.string.store_tab_sub_genres
        MAIN_GENRE -> if (aType == 2) R.string.nav_drawer_title_what_to_listen else R.string.nav_drawer_title_what_to_read
    }
}
