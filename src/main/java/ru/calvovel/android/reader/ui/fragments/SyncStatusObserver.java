/*
 * Turns a bookmark list fragment's refresh spinner on whenever any observed work entry is running
 * or enqueued, and off otherwise; an empty list turns it off.
 */
package ru.calvovel.android.reader.ui.fragments;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.List;

public final class SyncStatusObserver implements Observer<List<WorkInfo>> {

    public final ReaderBookmarkListFragment fragment;

    public SyncStatusObserver(ReaderBookmarkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<WorkInfo> workInfos) {
        fragment.mSwipeRefreshLayout.setRefreshing(
                workInfos
                        .stream()
                        .anyMatch(new ActiveWorkPredicate())
        );
    }
}
