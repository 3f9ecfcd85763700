/*
 * String values sent with survey events. SELECTED or DESELECTED and LIKE or CANCEL_LIKE are picked
 * by isSelected in RecommendationsSurveyAnalytics.
 */
package ru.calvovel.android.recommendationssurvey.analytics

object RecommendationsSurveyAnalyticsEventParamValues {
    const val SELECTED = "selected"
    const val DESELECTED = "deselected"
    const val LIKE = "like"
    const val CANCEL_LIKE = "cancel_like"
    const val GENRES = "genres"
    const val ARTS = "arts"
    const val FORMATS = "formats"
}
