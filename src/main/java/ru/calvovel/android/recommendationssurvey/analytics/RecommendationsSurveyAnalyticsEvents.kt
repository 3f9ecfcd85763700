/*
 * Event names for the recommendations survey. Each constant is used as an eventId in
 * RecommendationsSurveyAnalytics and also appears as a key in
 * recommendationsSurveyAnalyticsEventsSettings, so a renamed or added event has to be matched in
 * both places.
 */
package ru.calvovel.android.recommendationssurvey.analytics

object RecommendationsSurveyAnalyticsEvents {
    const val PREFER_CANCEL_CLICK = "prefer_cancel_click"
    const val PREFER_GENRE_VIEW = "prefer_genre_view"
    const val PREFER_GENRE_CLICK = "prefer_genre_click"
    const val PREFER_GENRES_CONTINUE_CLICK = "prefer_genres_continue_click"
    const val PREFER_BOOK_CLICK = "prefer_book_click"
    const val PREFER_BOOKS_CONTINUE_CLICK = "prefer_books_continue_click"
    const val PREFER_BOOK_VIEW = "prefer_book_view"
    const val PREFER_FORMATS_VIEW = "prefer_formats_view"
    const val PREFER_FORMATS_CONTINUE_CLICK = "prefer_formats_continue_click"
}
