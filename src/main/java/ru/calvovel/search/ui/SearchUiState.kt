package ru.calvovel.search.ui

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Represents the state of the search user interface.
 *
 * This data class holds all the necessary information to render the search screen.
 *
 * @property query The current search query text as a [TextFieldValue].
 *                 Defaults to an empty `TextFieldValue`.
 * @property searchTabsState The state of the search tabs, represented by a
 *                           [SearchTabsState] object. Defaults to its initial state.
 * @property content The main content to be displayed on the search screen,
 *                   represented by a [MainSearchContent] object.
 *                   Defaults to [MainSearchContent.Dashboard].
 */
data class SearchUiState(
    val query: TextFieldValue = TextFieldValue(),
    val searchTabsState: SearchTabsState = SearchTabsState(),
    val content: MainSearchContent = MainSearchContent.Dashboard
)
