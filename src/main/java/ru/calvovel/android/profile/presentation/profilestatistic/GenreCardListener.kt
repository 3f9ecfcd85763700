/*
 * These are the callbacks a genre card raises: open the genre, or toggle its folded state.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

interface GenreCardListener {
    fun openGenre(gernreId: Long )
    fun changeFoldness( genreId: Long )
}
