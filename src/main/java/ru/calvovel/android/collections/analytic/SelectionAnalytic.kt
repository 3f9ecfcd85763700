/*
 * Declares the tracking calls for collection screens: one for opening a single selection or
 * collection, one for viewing a list of selections. SelectionAnalyticImpl turns each call into an
 * event sent through AnalyticManager.
 */
package ru.calvovel.android.collections.analytic

import ru.calvovel.android.core.models.analytic.SourceInternal

interface SelectionAnalytic {
    /**
     * Открытие подборки или коллекции
     */
    fun trackSelectionOpened(selectionId: String,
                             sourceInternal: SourceInternal,
                             ids: String,
                             responseModelTag: String,
                             responseModelName: String)

    /**
     * Просмотр списка подборок
     */
    fun trackSelectionsListViewed(sourceInternal: SourceInternal,
                                  blockName: String,
                                  blockTitle: String)
}
