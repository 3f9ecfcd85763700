/*
 * Builds and sends analytics events for the recommendations survey, which covers a genre step, a
 * book step and a format step. Each method puts the caller's SourceInternal under the
 * source_internal key and adds its own keys from RecommendationsSurveyAnalyticsEventParams. It
 * then passes one event, named by a RecommendationsSurveyAnalyticsEvents constant, to
 * AnalyticManager.trackEvent. The class holds no state besides the manager, so its methods can be
 * called in any order and any number of times.
 */
package ru.calvovel.android.recommendationssurvey.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * The source_internal key is written as a literal in every method rather than taken from
 * RecommendationsSurveyAnalyticsEventParams, so renaming it means editing each map.
 */
class RecommendationsSurveyAnalytics(
    private val analyticManager: AnalyticManager,
) {
    fun sendGenreOptionsScreenView(sourceInternal: SourceInternal) {
        val params: Map<String, Any> = mapOf(
            "source_internal" to sourceInternal,
        )
        analyticManager.trackEvent(
            eventId = RecommendationsSurveyAnalyticsEvents.PREFER_GENRE_VIEW,
            params = params,
        )
    }

    /**
     * screen is passed through unchanged, so the caller decides which step the cancel is reported
     * from.
     */
    fun sendSurveyCancelClick(
        sourceInternal: SourceInternal,
        screen: String,
    ) {
        val params: Map<String, Any> = mapOf(
            "source_internal" to sourceInternal,
            RecommendationsSurveyAnalyticsEventParams.SCREEN to screen
        )
        analyticManager.trackEvent(
            eventId = RecommendationsSurveyAnalyticsEvents.PREFER_CANCEL_CLICK,
            params = params,
        )
    }

    /**
     * The ids are joined into one comma-separated string with no spaces, for example 12 and 34
     * give "12,34". The list must not be empty, because reduce throws on an empty collection.
     */
    fun sendContinueClickedAfterArtsEvent(sourceInternal: SourceInternal,
                                          artIdsList: List<Long>) {
        val params: Map<String, Any> = mapOf(
            "source_internal" to sourceInternal,
            RecommendationsSurveyAnalyticsEventParams.ART_IDS_LIKE to artIdsList.map {
                it.toString()
            }.reduce { acc, id -> acc + "," + id },
        )
        analyticManager.trackEvent(
            eventId = RecommendationsSurveyAnalyticsEvents.PREFER_BOOKS_CONTINUE_CLICK,
            params = params,
        )
    }
    
    /**
     * genreIds is sent as the caller's string without any joining. index is sent as the row
     * number, and isSelected picks between the selected and deselected values.
     */
    fun sendGenreOptionClickEvent(
        sourceInternal: SourceInternal,
        genreIds: String,
        isSelected: Boolean,
        index: Int,
    ) {
        val selectionStatus = if (isSelected) {
            RecommendationsSurveyAnalyticsEventParamValues.SELECTED
        } else {
            RecommendationsSurveyAnalyticsEventParamValues.DESELECTED
        }
        val params: Map<String, Any> = mapOf(
            "source_internal" to sourceInternal,
            RecommendationsSurveyAnalyticsEventParams.GENRE_ID to genreIds,
            RecommendationsSurveyAnalyticsEventParams.SELECTION_STATUS to selectionStatus,
            RecommendationsSurveyAnalyticsEventParams.ROW_NUMBER to index,
        )
        analyticManager.trackEvent(
            eventId = RecommendationsSurveyAnalyticsEvents.PREFER_GENRE_CLICK,
            params = params,
        )
    }

    /**
     * Unlike the genre click, the selection status here uses the like and cancel_like values.
     * artId is sent as a Long rather than as a string.
     */
    fun sendArtOptionClickEvent(
        sourceInternal: SourceInternal,
        artId: Long,
        isSelected: Boolean,
        index: Int,
    ) {
        val selectionStatus = if (isSelected) {
            RecommendationsSurveyAnalyticsEventParamValues.LIKE
        } else {
            RecommendationsSurveyAnalyticsEventParamValues.CANCEL_LIKE
        }
        val params: Map<String, Any> = mapOf(
            "source_internal" to sourceInternal,
            RecommendationsSurveyAnalyticsEventParams.ART_ID to artId,
            RecommendationsSurveyAnalyticsEventParams.SELECTION_STATUS to selectionStatus,
            RecommendationsSurveyAnalyticsEventParams.ROW_NUMBER to index,
        )
        analyticManager.trackEvent(
            eventId = RecommendationsSurveyAnalyticsEvents.PREFER_BOOK_CLICK,
            params = params,
        )
    }

    /**
     * Joins the ids the same way as the books continue event, so [5, 7, 9] becomes "5,7,9". An
     * empty list makes reduce throw before anything is tracked.
     */
    fun sendContinueClickedAfterGenresEvent(sourceInternal: SourceInternal,
                                            genreIdsList: List<Long>) {
        val params: Map<String, Any> = mapOf(
            "source_internal" to sourceInternal,
            RecommendationsSurveyAnalyticsEventParams.GENRE_IDS_LIST to genreIdsList.map {
                it.toString()
            }.reduce { acc, id -> acc + "," + id },
        )
        analyticManager.trackEvent(
            eventId = RecommendationsSurveyAnalyticsEvents.PREFER_GENRES_CONTINUE_CLICK,
            params = params,
        )
    }

    /**
     * Carries only the source parameter, like the other two screen-view events.
     */
    fun sendBookOptionsScreenViewedEvent(sourceInternal: SourceInternal) {
        val params: Map<String, Any> = mapOf(
            "source_internal" to sourceInternal,
        )
        analyticManager.trackEvent(
            eventId = RecommendationsSurveyAnalyticsEvents.PREFER_BOOK_VIEW,
            params = params,
        )
    }

    fun sendBookFormatsScreenViewedEvent(sourceInternal: SourceInternal) {
        val params: Map<String, Any> = mapOf(
            "source_internal" to sourceInternal,
        )
        analyticManager.trackEvent(
            eventId = RecommendationsSurveyAnalyticsEvents.PREFER_FORMATS_VIEW,
            params = params,
        )
    }

    fun sendContinueClickedAfterFormatsEvent(sourceInternal: SourceInternal,
                                             isAudioChosen: Boolean,
                                             isTextChosen: Boolean) {
        // Each format flag is sent as the number 1 or 0 rather than as a Boolean. For example,
        // audio only gives audio=1 and text=0.
        val params: Map<String, Any> = mapOf(
            "source_internal" to sourceInternal,
            RecommendationsSurveyAnalyticsEventParams.AUDIO to if (isAudioChosen) 1 else 0,
            RecommendationsSurveyAnalyticsEventParams.TEXT to if (isTextChosen) 1 else 0,
        )
        analyticManager.trackEvent(
            eventId = RecommendationsSurveyAnalyticsEvents.PREFER_FORMATS_CONTINUE_CLICK,
            params = params,
        )
    }
}
