/*
 * Reports genre interactions through AppAnalytics as asynchronous events that share the "On the
 * screen" first argument, followed by a label containing the genre id and an action word.
 */
package ru.calvovel.android.genres.analytics

import ru.calvovel.android.core.analytics.AppAnalytics

class GenreAnalyticsImpl(private val appAnalytics: AppAnalytics) : GenreAnalytics {
    override fun trackGenreClicked(genreId: Long) {
        // For genreId 42 the label is genre_with_id_42, and slider and title events differ only by
        // the genre_slider_ and genre_title_ prefixes.
        appAnalytics.trackEventAsync(
            "On the screen",
            "genre_with_id_$genreId",
            "clicked"
        )
    }

    override fun trackGenreSliderScrolled(genreId: Long) {
        appAnalytics.trackEventAsync(
            "On the screen",
            "genre_slider_with_id_$genreId",
            "scrolled"
        )
    }

    override fun trackGenreTitleClicked(genreId: Long) {
        appAnalytics.trackEventAsync(
            "On the screen",
            "genre_title_with_id_$genreId",
            "clicked"
        )
    }
}
