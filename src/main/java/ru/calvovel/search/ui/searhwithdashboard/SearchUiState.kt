/*
 * Holds the whole search screen state, and its defaults give an empty query, no tabs and the
 * dashboard.
 */
package ru.calvovel.search.ui.searhwithdashboard

import androidx.compose.ui.text.input.TextFieldValue

data class SearchUiState(
    val query: TextFieldValue = TextFieldValue(),
    val searchTabsState: SearchTabsState = SearchTabsState(),
    val content: MainSearchContent = MainSearchContent.Dashboard
)
