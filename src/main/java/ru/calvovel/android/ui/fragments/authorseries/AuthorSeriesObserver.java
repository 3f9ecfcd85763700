/*
 * Maps each sequence state from the view model onto the series fragment's four views. Null means
 * loading, a SequenceResult is handed to showSequences, and a SequenceError shows the error view.
 */
package ru.calvovel.android.ui.fragments.authorseries;

import android.view.View;

import androidx.lifecycle.Observer;

import ru.calvovel.android.author.ui.series.AuthorSequencesData;
import ru.calvovel.android.author.ui.series.SequenceError;
import ru.calvovel.android.author.ui.series.SequenceResult;

public final class AuthorSeriesObserver implements Observer {

    public final AuthorSeriesFragment fragment;

    public AuthorSeriesObserver(AuthorSeriesFragment authorSeriesFragment) {
        this.fragment = authorSeriesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AuthorSequencesData authorSequencesData = (AuthorSequencesData) obj;
        AuthorSeriesFragment seriesFragment = this.fragment;
        if (authorSequencesData == null) {
            seriesFragment.progressView.setVisibility(View.VISIBLE);
            seriesFragment.emptyView.setVisibility(View.GONE);
            seriesFragment.errorView.setVisibility(View.GONE);
            seriesFragment.recyclerView.setVisibility(View.GONE);
        } else if (authorSequencesData instanceof SequenceResult) {
            seriesFragment.showSequences((SequenceResult) authorSequencesData);
        } else if (authorSequencesData instanceof SequenceError) {
            seriesFragment.progressView.setVisibility(View.GONE);
            seriesFragment.emptyView.setVisibility(View.GONE);
            seriesFragment.errorView.setVisibility(View.VISIBLE);
            seriesFragment.recyclerView.setVisibility(View.GONE);
        }
        // Any non-null state, including one that matches neither branch, ends a pull-to-refresh
        // and re-enables the gesture. A null loading state leaves the spinner as it is.
        if (authorSequencesData != null) {
            seriesFragment.swipeRefreshLayout.setRefreshing(false);
            seriesFragment.swipeRefreshLayout.setEnabled(true);
        }
    }
}
