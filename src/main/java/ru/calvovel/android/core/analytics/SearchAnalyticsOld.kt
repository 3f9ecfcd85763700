/*
 * Declares three search tracking calls. The interface is marked deprecated, so Kotlin flags every
 * use of it as deprecated.
 */
package ru.calvovel.android.core.analytics

// TODO: Переехать на SearchAnalytics после рефакторинга старой аналитики
@Deprecated("Переехать на SearchAnalytics после рефакторинга старой аналитики")
interface SearchAnalyticsOld {
    fun trackEmptySearchTab(query: String, screenTab: String)
    fun onSearchItemButtonClicked(buttonItem: String, searchTab: String, position: Int, isAudio: Boolean)
    fun logSearchItemClicked(itemType: String, position: Int, tabType: String)

}
