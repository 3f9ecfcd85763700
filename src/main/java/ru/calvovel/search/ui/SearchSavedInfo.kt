/*
 * Search id, saved and corrected queries, and correction flag passed to SearchPresenter.onCreate.
 */
package ru.calvovel.search.ui

data class SearchSavedInfo(
    val searchId: String,
    val savedQuery: String?,
    val savedCorrectedQuery: String?,
    val ignoreCorrection: Boolean
)
