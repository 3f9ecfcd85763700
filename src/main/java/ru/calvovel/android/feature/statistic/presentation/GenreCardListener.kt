/*
 * Callbacks from a genre card: open a genre, or toggle its fold state.
 */
package ru.calvovel.android.feature.statistic.presentation

interface GenreCardListener {

    fun openGenre(gernreId: Long)
    fun changeFoldness(genreId: Long)
}
