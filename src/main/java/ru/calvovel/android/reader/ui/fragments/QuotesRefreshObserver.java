package ru.calvovel.android.reader.ui.fragments;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.List;

/** Shows the refresh indicator while any of the observed work is enqueued or running. */
public final class QuotesRefreshObserver implements Observer<List<WorkInfo>> {

    public final ReaderQuotesListFragment fragment;

    public QuotesRefreshObserver(ReaderQuotesListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any single enqueued or running work keeps the indicator on; an empty list turns it off.
     */
    @Override
    public void onChanged(List<WorkInfo> workInfos) {
        boolean isAnyTaskActive = workInfos.stream().anyMatch(new ActiveWorkPredicate2());
        fragment.mSwipeRefreshLayout.setRefreshing(isAnyTaskActive);
    }
}
