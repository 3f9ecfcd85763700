/*
 * Builds one BookSequenceListFragment tab per key in sequenceTypes, all for the same sequence id.
 * Position 0 gets type 1 and titleFirst when key 1 is present; any other position, and position 0
 * without key 1, gets type 2 and titleSecond.
 */
package ru.calvovel.android.ui.fragments;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Factory to create tabs for book sequences
 */
public class BookSequencesTabViewPagerAdapter extends FragmentPagerAdapter {

    public final SparseArray<Integer> sequenceTypes;
    public final long sequenceId;
    public final String titleFirst;
    public final String titleSecond;

    public BookSequencesTabViewPagerAdapter(FragmentManager fm, SparseArray<Integer> sequenceTypes, long sequenceId, String titleFirst, String titleSecond) {
        // 1 selects BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab is resumed.
        super(fm, 1);
        this.sequenceTypes = sequenceTypes;
        this.sequenceId = sequenceId;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
    }

    @Override
    public int getCount() {
        // The tab count equals the number of keys, e.g. keys 1 and 2 give two tabs: type 1, then
        // type 2.
        return sequenceTypes.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0 && sequenceTypes.get(1, -1) != -1) {
            return BookSequenceListFragment.newInstance(sequenceId, 1);
        } else {
            return BookSequenceListFragment.newInstance(sequenceId, 2);
        }
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        if (position == 0 && sequenceTypes.get(1, -1) != -1) {
            return titleFirst;
        } else {
            return titleSecond;
        }
    }
}
