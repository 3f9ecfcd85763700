/*
 * Pairs each search tab's type with its styled title and keeps the selected tab index.
 */
package ru.calvovel.search.ui.searhwithdashboard

import android.text.SpannableStringBuilder
import ru.calvovel.search.ui.SearchTypeScreen

data class SearchTabsState(
    val tabs: List<Pair<SearchTypeScreen, SpannableStringBuilder>> = listOf(),
    val currentTabIndex: Int = 0
)
