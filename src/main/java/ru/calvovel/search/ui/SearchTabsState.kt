package ru.calvovel.search.ui

import android.text.SpannableStringBuilder

/**
 * Data class representing the state of search tabs.
 *
 * This state holds a list of tabs, where each tab is represented by a pair of
 * [SearchTypeScreen] and [SpannableStringBuilder] with the text shown for it.
 *
 * The `currentTabIndex` indicates the index of the currently selected
 * tab in the `tabs` list.
 *
 * @property tabs The list of available search tabs. Each tab is a [Pair] of
 *   [SearchTypeScreen] (identifying the type of screen) and [SpannableStringBuilder]
 *   (the tab's text). Defaults to an empty list.
 * @property currentTabIndex The index of the currently selected tab within the
 *   `tabs` list. Defaults to 0.
 */
data class SearchTabsState(
    val tabs: List<Pair<SearchTypeScreen, SpannableStringBuilder>> = emptyList(),
    val currentTabIndex: Int = 0
)
