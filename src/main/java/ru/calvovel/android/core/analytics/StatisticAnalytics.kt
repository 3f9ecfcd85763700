/*
 * Contract for logging clicks on the profile statistics genre views: opening a genre, expanding
 * its card and loading more genres, with category, action and label constants for these events.
 */
package ru.calvovel.android.core.analytics

interface StatisticAnalytics {

    fun trackStatisticOpenGenreClick(genreId: Long)
    fun trackStatisticLoadMoreGenresClick()
    fun trackStatisticExpandGenreCardClick(genreId: Long)

    companion object {
        const val CATEGORY_PROFILE_STATISTIC = "Profile statistic"
        const val ACTION_STATISTIC_OPEN_MORE_GENRE_BOOKS = "Action open all genre books clicked"
        const val ACTION_STATISTIC_EXPAND_GENRE_CARD = "Action expand genre card clicked"
        const val ACTION_STATISTIC_LOAD_MORE_GENRES = "Action load more genres"
        const val LABEL_STATISTIC_LOAD_MORE = "Button clicked"
    }
}
