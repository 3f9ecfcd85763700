/*
 * Pages a sequence's books into an ebook tab and an audiobook tab. The tab count and the first
 * tab's type come from a sparse array of book counts keyed by type, where key 1 marks ebooks. Each
 * page is a book sequence list fragment for the chosen type, carrying the same sequence id and
 * source history.
 */
package ru.calvovel.android.ui.fragments.sequencefragment;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.core.models.book.RequestingBookType;
import ru.calvovel.android.ui.fragments.booksequencelist.BookSequenceListFragment;

public class BookSequencesTabViewPagerAdapter extends FragmentPagerAdapter {
    public final SparseIntArray booksCountForAtype;
    public final long sequenceId;
    public final String ebooksTitle;
    public final String audiobooksTitle;
    public final SourceInternalHistory sourceInternalHistory;

    public BookSequencesTabViewPagerAdapter(FragmentManager fm, SparseIntArray booksCountForAtype, long sequenceId,
                                            String ebooksTitle, String audiobooksTitle,
                                            SourceInternalHistory sourceInternalHistory) {
        // Only the visible page's fragment is moved to resumed; neighbouring pages stay started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.booksCountForAtype = booksCountForAtype;
        this.sequenceId = sequenceId;
        this.ebooksTitle = ebooksTitle;
        this.audiobooksTitle = audiobooksTitle;
        this.sourceInternalHistory = sourceInternalHistory;
    }

    @Override
    public int getCount() {
        // One page per key present, so {1: 4, 2: 7} gives two tabs and {2: 7} gives one.
        return booksCountForAtype.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // Position 0 is the ebook tab only when key 1 exists; every other case, including position
        // 1, is audio.
        if (position == 0 && booksCountForAtype.get(1, -1) != -1) {
            return ebooksTitle;
        }
        return audiobooksTitle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        SourceInternalHistory sourceInternalHistory = this.sourceInternalHistory;
        long sequenceId = this.sequenceId;
        // Must mirror getPageTitle so each tab title matches the fragment type placed under it.
        if (position == 0 && booksCountForAtype.get(1, -1) != -1) {
            return BookSequenceListFragment.newInstance(sequenceId, RequestingBookType.TEXT,
                    sourceInternalHistory);
        } else {
            return BookSequenceListFragment.newInstance(sequenceId, RequestingBookType.AUDIO,
                    sourceInternalHistory);
        }
    }
}
