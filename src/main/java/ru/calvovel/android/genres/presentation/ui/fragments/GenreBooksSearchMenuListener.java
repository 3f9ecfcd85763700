/*
 * Toolbar menu handler that opens the search screen whenever any item is clicked, getting the
 * navigator from the fragment and tagging the request as coming from genres.
 */
package ru.calvovel.android.genres.presentation.ui.fragments;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import ru.calvovel.android.analytic.manager.events.SearchClickFrom;
import ru.calvovel.android.core.helpers.SearchComponent;
import ru.calvovel.android.core.navigator.AppNavigator;

public final class GenreBooksSearchMenuListener implements Toolbar.OnMenuItemClickListener {
    public final GenreBooksFragment fragment;
    public final FragmentActivity activity;

    public GenreBooksSearchMenuListener(GenreBooksFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * The clicked item is never checked; the activity must implement SearchComponent, or the cast
     * throws ClassCastException.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ((AppNavigator) fragment.appNavigator.getValue())
                .openSearch((SearchComponent) activity, SearchClickFrom.SEARCH_CLICK_FROM_GENRES.getTitle());
        // Returning true marks the click as handled.
        return true;
    }
}
