/*
 * Key names for parameters attached to survey analytics events. RecommendationsSurveyAnalytics
 * pairs each key with a value, but writes the source key inline instead of using a constant.
 */
package ru.calvovel.android.recommendationssurvey.analytics

object RecommendationsSurveyAnalyticsEventParams {
    const val SELECTION_STATUS = "selection_status"
    const val ROW_NUMBER = "row_number"
    const val GENRE_ID = "genre_id"
    const val ART_ID = "art_id"
    const val SCREEN = "screen"
    const val GENRE_IDS_LIST = "genre_ids_list"
    const val ART_IDS_LIKE = "art_ids_like"
    const val AUDIO = "audio"
    const val TEXT = "text"
}
