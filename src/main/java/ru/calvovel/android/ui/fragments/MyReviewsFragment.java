/*
 * Shows the user's reviews in two tabbed pages, one sorted by newest and one by most popular, each
 * a ReviewsListFragment with its own sort order. onCreateView only inflates the layout.
 * onViewCreated then sets up the toolbar with a back button and attaches the pager adapter to the
 * tab bar.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.managers.LTReviewsManager;
import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.utils.UiUtils;

public class MyReviewsFragment extends BaseFragment {
    public MyReviewsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_reviews, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.action_bar);
        toolbar.setTitle(R.string.my_reviews);

        // The back arrow is rotated by the locale_mirror_flip integer resource, and tapping it
        // runs the activity's back handling.
        toolbar.setNavigationIcon(UiUtils.getRotateDrawable(getContext(), R.drawable.ic_ab_back, getResources().getInteger(R.integer.locale_mirror_flip)));
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        FixedViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new ReviewsPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public String getScreenName() {
        return "Reviews";
    }

    /**
     * Fixed two-page adapter; as a FragmentStatePagerAdapter it creates a new list fragment
     * whenever a page has to be rebuilt.
     */
    public class ReviewsPagerAdapter extends FragmentStatePagerAdapter {
        public ReviewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 sorts by new; any other position sorts by popular.
            if (position == 0) {
                return ReviewsListFragment.newInstance(LTReviewsManager.Order.ORDER_BY_NEW);
            } else {
                return ReviewsListFragment.newInstance(LTReviewsManager.Order.ORDER_BY_POPULAR);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.my_reviews_order_by_new);
            }
            return getString(R.string.my_reviews_order_by_popular);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
