/*
 * Shows the fragment's pull-to-refresh spinner while any WorkManager job in the observed list is
 * running or enqueued, and hides it otherwise.
 */
package ru.calvovel.android.reader.ui.fragments;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.List;

public final class BookmarkRefreshObserver implements Observer {
    @NonNull
    public final ReaderBookmarkListFragment fragment;

    public BookmarkRefreshObserver(@NonNull ReaderBookmarkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The raw Observer hands over an Object, so it is cast to the job list; any other type
        // throws ClassCastException.
        List<WorkInfo> workInfos = (List<WorkInfo>) o;
        if (workInfos.stream().anyMatch(new RunningWorkPredicate())) {
            fragment.mSwipeRefreshLayout.setRefreshing(true);
        } else {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
