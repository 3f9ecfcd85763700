/*
 * Holds a collection list name constant and a map that pairs the collection page view event name
 * with its event setting.
 */
@file:JvmName("SelectionAnalyticKt")

package ru.calvovel.android.collections.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

const val COLLECITON_LIST_NAME = "collection_book_list"

val selectionEventMap: Map<String, EventSetting> = mapOf(
    SelectionAnalyticImpl.COLLECTION_PAGE_VIEW to onlyLitresEvents,
)
