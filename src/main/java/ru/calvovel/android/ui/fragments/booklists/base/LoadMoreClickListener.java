/*
 * Handles a click on the list's load-more control by clearing the fragment's error flag and asking
 * its book-list view model to load the next batch, passed as the More load state.
 */
package ru.calvovel.android.ui.fragments.booklists.base;

import android.view.View;

import ru.calvovel.android.commons.baseui.state.LoadDataState;

public final class LoadMoreClickListener implements View.OnClickListener {

    public final BaseBookListFragment fragment;

    public LoadMoreClickListener(BaseBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseBookListFragment fragment = this.fragment;
        // The flag is cleared before the request is made, so the retry starts with no earlier
        // error recorded on the fragment.
        fragment.hasError = false;
        fragment.getBookListViewModel().loadData(LoadDataState.More.INSTANCE);
    }
}
