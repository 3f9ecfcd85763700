package ru.calvovel.android.ui.fragments;

import ru.calvovel.android.network.response.LTSearchResponse;

/**
 * Listener for search results.
 */
public interface OnSearchResultsReadyListener {

    /**
     * Search results obtained.
     *
     * @param results List of search results.
     */
    void onSearchResultsReady(LTSearchResponse results, String currentQuery);

    /**
     * Clear search value and input.
     */
    void clearResults();
}
