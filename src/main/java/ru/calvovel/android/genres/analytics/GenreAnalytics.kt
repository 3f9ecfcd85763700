/*
 * Contract for reporting genre clicks, slider scrolls and title clicks, each keyed by genre id.
 */
package ru.calvovel.android.genres.analytics

interface GenreAnalytics {
    fun trackGenreClicked(genreId: Long)
    fun trackGenreSliderScrolled(genreId: Long)
    fun trackGenreTitleClicked(genreId: Long)
}
