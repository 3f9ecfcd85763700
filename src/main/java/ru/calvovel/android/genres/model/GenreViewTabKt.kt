/*
 * Maps the navigator's GenreFragmentTab onto the same-named GenreViewTab constant.
 */
package ru.calvovel.android.genres.model

import ru.calvovel.android.core.navigator.GenreFragmentTab

fun GenreFragmentTab.toGenreViewTab(): GenreViewTab {
    // There is no else branch, so any added GenreFragmentTab constant won't compile until it is
    // mapped here.
    return when (this) {
        GenreFragmentTab.SUB_GENRE -> GenreViewTab.SUB_GENRE
        GenreFragmentTab.MAIN_GENRE -> GenreViewTab.MAIN_GENRE
        GenreFragmentTab.BOOKS -> GenreViewTab.BOOKS
    }
}
