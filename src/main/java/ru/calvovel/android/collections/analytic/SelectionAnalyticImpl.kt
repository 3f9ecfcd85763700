/*
 * Turns actions on selection screens into analytics events. Each track method builds a flat map of
 * string properties from its arguments and hands it, with an event name, to AnalyticManager. The
 * page view event name is a companion constant, so selectionEventMap can key its setting by the
 * same value.
 */
package ru.calvovel.android.collections.analytic

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Аналитика для экранов подборок
 */
class SelectionAnalyticImpl(private val analyticManager: AnalyticManager) :
    SelectionAnalytic {

    /**
     * Открытие подборки или коллекции
     */
    override fun trackSelectionOpened(
        selectionId: String,
        sourceInternal: SourceInternal,
        ids: String,
        responseModelTag: String,
        responseModelName: String
    ) {
        // The source is sent as its nameParam string, and ids is passed through unchanged as one
        // string.
        val prop = mapOf(
            "source_internal" to sourceInternal.nameParam,
            COLLECTION_ID_PARAM_NAME to selectionId,
            IDS_PARAM_NAME to ids,
            "response_model_tag" to responseModelTag,
            "response_model_name" to responseModelName
        )
        analyticManager.trackEvent(COLLECTION_PAGE_VIEW, prop)
    }

    /**
     * Просмотр списка подборок
     */
    override fun trackSelectionsListViewed(
        sourceInternal: SourceInternal,
        blockName: String,
        blockTitle: String
    ) {
        val prop = mapOf(
            "source_internal" to sourceInternal.nameParam,
            "block_title" to blockTitle,
            "block_name" to blockName
        )
        // Unlike the page view, this event name is a literal and has no entry in
        // selectionEventMap.
        analyticManager.trackEvent("vitrina_click", prop)
    }

    companion object {
        const val COLLECTION_PAGE_VIEW = "collection_page_view"

        const val COLLECTION_ID_PARAM_NAME: String = "id"
        const val IDS_PARAM_NAME = "ids"
    }
}
