/*
 * Renders the sequence info emitted by the view model into the header fragment. Non-null info
 * reveals the pager, rebuilds the tab adapter, relabels tabs with book counts, binds the title and
 * fills the three cover slots; null info is treated as loading and collapses the appbar. It writes
 * the fragment's public fields directly, including tabsAdapter, which onPurchaseInfoChanged reads.
 */
package ru.calvovel.android.ui.fragments.sequencefragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.core.models.book.domain.ArtCover;
import ru.calvovel.android.utils.Utils;

public final class SequenceInfoObserver implements Observer<SequenceInfo> {
    public final SequenceHeaderFragment headerFragment;

    public SequenceInfoObserver(SequenceHeaderFragment headerFragment) {
        this.headerFragment = headerFragment;
    }

    @Override
    public final void onChanged(@Nullable SequenceInfo info) {
        if (info != null) {
            headerFragment.pager.setVisibility(View.VISIBLE);
            headerFragment.progressView.setVisibility(View.GONE);
            // Each emission builds a new adapter, so pages are recreated for the fresh counts; the
            // source history wraps the SourceInternal stored by newInstance.
            headerFragment.tabsAdapter = new BookSequencesTabViewPagerAdapter(headerFragment.getChildFragmentManager(), info.getBooksCountForAtype(), info.getSequenceId(), headerFragment.getString(R.string.search_header_ebooks), headerFragment.getString(R.string.search_header_audiobooks), new SourceInternalHistory((SourceInternal) headerFragment.requireArguments().getParcelable("SourceInternal"), null));
            headerFragment.pager.setAdapter(headerFragment.tabsAdapter);
            headerFragment.tabLayout.setupWithViewPager(headerFragment.pager);
            // Key 1 holds the ebook count and key 2 the audiobook count; -1 marks an absent type.
            int eBooksCount = info.getBooksCountForAtype().get(1, -1);
            if (eBooksCount != -1) {
                TabLayout.Tab tabAt = headerFragment.tabLayout.getTabAt(0);
                if (tabAt != null) {
                    tabAt.setText(Utils.getCountableTabTitle(eBooksCount, R.string.search_header_ebooks, eBooksCount, headerFragment.getContext()));
                }
            }
            int audioBooksCount = info.getBooksCountForAtype().get(2, -1);
            if (audioBooksCount != -1) {
                // The audiobook tab is second only when an ebook tab exists: {1: 4, 2: 7} puts it
                // at index 1, {2: 7} at index 0.
                int tabNumber = eBooksCount != -1 ? 1 : 0;
                TabLayout.Tab tabAt2 = headerFragment.tabLayout.getTabAt(tabNumber);
                if (tabAt2 != null) {
                    tabAt2.setText(Utils.getCountableTabTitle(audioBooksCount, R.string.search_header_audiobooks, audioBooksCount, headerFragment.getContext()));
                }
            }
            headerFragment.headerView.bindTo(info.getTitle());
            List<ArtCover> covers = info.getCovers();
            // Cover slots: none hides all three, three or more fill left, centre and right from
            // the first three, two fill left and right, and one fills the centre only.
            if (covers == null || covers.size() == 0) {
                headerFragment.rightCoverView.setVisibility(View.INVISIBLE);
                headerFragment.leftCoverView.setVisibility(View.INVISIBLE);
                headerFragment.centerCoverView.setVisibility(View.INVISIBLE);
            } else if (covers.size() >= 3) {
                headerFragment.loadCover(covers.get(0), headerFragment.leftCoverView);
                headerFragment.loadCover(covers.get(1), headerFragment.centerCoverView);
                headerFragment.loadCover(covers.get(2), headerFragment.rightCoverView);
            } else if (covers.size() == 2) {
                headerFragment.loadCover(covers.get(0), headerFragment.leftCoverView);
                headerFragment.loadCover(covers.get(1), headerFragment.rightCoverView);
                headerFragment.centerCoverView.setVisibility(View.INVISIBLE);
            } else {
                headerFragment.loadCover(covers.get(0), headerFragment.centerCoverView);
                headerFragment.rightCoverView.setVisibility(View.INVISIBLE);
                headerFragment.leftCoverView.setVisibility(View.INVISIBLE);
            }
            // Expands with animation only on the first info after a loading state, so later
            // emissions do not reopen a header the user collapsed.
            if (headerFragment.autoExpandPending) {
                headerFragment.autoExpandPending = false;
                headerFragment.appBar.setExpanded(true, true);
            }
        } else {
            // Null means loading: re-arm the auto expand, collapse instantly and show the loading
            // text in the header.
            headerFragment.autoExpandPending = true;
            headerFragment.appBar.setExpanded(false, false);
            headerFragment.headerView.bindTo(headerFragment.getString(R.string.book_card_loading_text));
        }
    }
}
