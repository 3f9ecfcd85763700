/*
 * Shows stories in a swipeable pager with one StoryItemFragment per Story from the arguments,
 * opening at the selected story. Pager events are passed on to the item fragments: dragging calls
 * onPartlyHidden on the current page, settling calls onFullyVisible, and a newly selected page's
 * neighbours are also partly hidden. Items report back through the edge listener to move to the
 * next or previous story, or to close the screen after the last one. The adapter's list is kept in
 * the same order as the argument list, because pager positions index both.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.graphics.u_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.models.Story;

public class StoriesFragment extends BaseFragment implements StoryItemFragment.OnStoryElementsAchievedEdgeListener {
    /**
     * Holds the pager position saved by onSaveInstanceState and read back when child fragments are
     * restored.
     */
    public static final String SAVED_INSTANCE_STORY_FRAGMENT_POSITION = "SAVED_INSTANCE_STORY_FRAGMENT_POSITION";
    public static final String EXTRA_KEY_STORIES_FRAGMENT_STORIES_ITEMS = "StoriesFragment.StoriesItems";
    public static final String EXTRA_KEY_STORIES_FRAGMENT_SELECTED_STORY = "StoriesFragment.SelectedStory";
    public ViewPager storiesPager;
    public StoriesPagerAdapter storiesAdapter;

    public static StoriesFragment newInstance(ArrayList<Story> items, Story selectedStory) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_KEY_STORIES_FRAGMENT_STORIES_ITEMS, items);
        args.putParcelable(EXTRA_KEY_STORIES_FRAGMENT_SELECTED_STORY, selectedStory);

        StoriesFragment storiesFragment = new StoriesFragment();
        storiesFragment.setArguments(args);
        return storiesFragment;
    }

    /**
     * get current displaying story id
     *
     * @return the id of the story
     */
    public Integer getCurrentStoryId() {
        // Indexes the argument list with the pager position, which works because the adapter list
        // follows the same order.
        ArrayList<Story> parcelableStories = getArguments().getParcelableArrayList(EXTRA_KEY_STORIES_FRAGMENT_STORIES_ITEMS);
        Story currentStory = parcelableStories.get(storiesPager.getCurrentItem());
        return currentStory.getId();
    }

    /**
     * get current displaying story position
     *
     * @return the position of the story
     */
    public int getCurrentStoryPosition() {
        return storiesPager.getCurrentItem();
    }

    @Override
    public boolean hasPreviousStory() {
        // Returns false only on the first page.
        return storiesPager.getCurrentItem() != 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stories, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both the story list and the selected story are required; a missing key throws before any
        // view setup.
        if (getArguments() == null || !getArguments().containsKey(EXTRA_KEY_STORIES_FRAGMENT_STORIES_ITEMS) ||
                !getArguments().containsKey(EXTRA_KEY_STORIES_FRAGMENT_SELECTED_STORY)) {
            throw new IllegalArgumentException("No stories argument for stories fragment");
        }

        // The layout's root view is the pager itself.
        storiesPager = (ViewPager) view;
        storiesAdapter = new StoriesPagerAdapter(getChildFragmentManager());
        List<Fragment> existedFragments = getChildFragmentManager().getFragments();
        ArrayList<Story> parcelableStories = getArguments().getParcelableArrayList(EXTRA_KEY_STORIES_FRAGMENT_STORIES_ITEMS);
        int position = 0;
        // Fresh path, used when there is no saved state or no restored child fragments: one new
        // fragment per story. The selected story is found by id. Example: ids [5, 7, 9] with 7
        // selected give position 1, and a selected id not in the list leaves position 0.
        if (existedFragments.size() <= 0 || savedInstanceState == null) {
            for (Story story : parcelableStories) {
                StoryItemFragment fragment = StoryItemFragment.newInstance(story);
                storiesAdapter.fragments.add(fragment);
            }

            Story selectedStory = getArguments().getParcelable(EXTRA_KEY_STORIES_FRAGMENT_SELECTED_STORY);
            for (int i = 0; i < parcelableStories.size(); i++) {
                if (selectedStory != null && Objects.equals(parcelableStories.get(i).getId(), selectedStory.getId())) {
                    position = i;
                    break;
                }
            }
        } else {
            // Restore path: restored child fragments are reused, and new fragments fill the
            // stories before the first restored one and after the last. Example: five stories with
            // restored fragments for indices 2 and 3 give new, new, reused, reused, new. This
            // expects the restored fragments to cover one unbroken run of stories.
            position = savedInstanceState.getInt(SAVED_INSTANCE_STORY_FRAGMENT_POSITION, 0);
            if (parcelableStories != null) {
                existedFragments.sort(new StorySortComparator(parcelableStories, 0));
            }
            // Looks up the first restored fragment's Story, stored under
            // "StoryItemFragment.StoryElement", in the argument list using equals.
            int firstFragmentPosition = parcelableStories.indexOf(existedFragments.get(0).getArguments().getParcelable("StoryItemFragment.StoryElement"));
            for (int i = 0; i < firstFragmentPosition; i++) {
                StoryItemFragment fragment =
                        StoryItemFragment.newInstance(parcelableStories.get(i));
                storiesAdapter.fragments.add(fragment);
            }

            for (Fragment fragment : existedFragments) {
                storiesAdapter.fragments.add((StoryItemFragment) fragment);
            }

            int lastFragmentPosition = parcelableStories.indexOf(((Fragment) u_2.b(1, existedFragments)).getArguments().getParcelable("StoryItemFragment.StoryElement"));
            // Stories after lastFragmentPosition get new fragments.
            for (int i = lastFragmentPosition + 1; i < parcelableStories.size(); i++) {
                StoryItemFragment fragment =
                        StoryItemFragment.newInstance(parcelableStories.get(i));
                storiesAdapter.fragments.add(fragment);
            }

        }

        storiesPager.setAdapter(storiesAdapter);
        // The position is set after the adapter is attached, and before the listener below exists,
        // so this jump raises no page events in it.
        storiesPager.setCurrentItem(position);

        storiesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int _position, final float positionOffset,
                                       final int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                if (!isAdded()) {
                    return;
                }
                // The states 1 and 0 are ViewPager's dragging and idle states: a drag pauses the
                // current story and settling shows it fully.
                if (state == 1) {
                    storiesAdapter.getItem(storiesPager.getCurrentItem()).onPartlyHidden();
                }
                if (state == 0) {
                    storiesAdapter.getItem(storiesPager.getCurrentItem()).onFullyVisible();
                }
            }

            @Override
            public void onPageSelected(final int _position) {
                // With one story there are no neighbours to hide.
                if (storiesAdapter.fragments.size() <= 1) {
                    return;
                }

                // After a selection, getCurrentItem equals _position, so this hides the pages on
                // either side of the new page.
                if (_position > 0) {
                    storiesAdapter.getItem(storiesPager.getCurrentItem() - 1).onPartlyHidden();
                }
                if (_position < storiesAdapter.fragments.size() - 1) {
                    storiesAdapter.getItem(storiesPager.getCurrentItem() + 1).onPartlyHidden();
                }
            }
        });

        // The first page is made visible here because the listener was added after the initial
        // setCurrentItem.
        storiesAdapter.getItem(storiesPager.getCurrentItem()).onFullyVisible();

        // Sets each page switch to a fixed 300 ms with an accelerate-decelerate curve.
        ongSpeadScroller(storiesPager);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVED_INSTANCE_STORY_FRAGMENT_POSITION, storiesPager.getCurrentItem());
    }

    // Replaces the pager's scroller (looked up by its field name) to get a fixed page-switch duration.
    private void ongSpeadScroller(ViewPager viewPager) {
        try {
            // Any failure is ignored, and the pager keeps its default scroller.
            Field mScroller = ViewPager.class.getDeclaredField("j");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateDecelerateInterpolator(), 300);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {
        }
    }

    public void stopStories() {
        storiesAdapter.getItem(storiesPager.getCurrentItem()).onPartlyHidden();
    }

    public void notifyStoriesSlideStateChanged(int state) {
        // State 1 is passed on as "dragging", and any other state as not dragging.
        storiesAdapter.getItem(storiesPager.getCurrentItem()).onViewDragStateChanged(state == 1);
    }

    public void notifyTransitionEnds() {
        storiesAdapter.getItem(storiesPager.getCurrentItem()).updateTextVisibility();
    }

    @Override
    public void onStoryElementsFinished() {
        // After the last story, the activity's back press closes the screen. Otherwise the pager
        // moves one page forward.
        if (storiesPager.getCurrentItem() == storiesAdapter.fragments.size() - 1 && getActivity() != null) {
            getActivity().onBackPressed();
        } else {
            storiesPager.setCurrentItem(storiesPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void showPreviousStoryItem() {
        // Does nothing on the first page.
        if (storiesPager.getCurrentItem() <= 0) {
            return;
        }
        storiesPager.setCurrentItem(storiesPager.getCurrentItem() - 1);
    }

    public static final class StoriesPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Filled only in onViewCreated, before the adapter is attached to the pager. getItem and
         * getCount read it directly.
         */
        public final ArrayList<StoryItemFragment> fragments = new ArrayList<>();

        public StoriesPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public final StoryItemFragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

    }

    /**
     * Both startScroll forms use mDuration instead of any duration they are given, so every page
     * snap takes the same time, for example 300 ms in this fragment.
     */
    public static final class FixedSpeedScroller extends Scroller {

        public final int mDuration;

        public FixedSpeedScroller(final Context context, final int durationMillis) {
            super(context);
            mDuration = durationMillis;
        }

        public FixedSpeedScroller(final Context context, final Interpolator interpolator, final int durationMillis) {
            super(context, interpolator);
            mDuration = durationMillis;
        }

        public FixedSpeedScroller(final Context context, final Interpolator interpolator, final boolean flywheel, final int durationMillis) {
            super(context, interpolator, flywheel);
            mDuration = durationMillis;
        }

        @Override
        public void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration) {
            // The duration argument is ignored.
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(final int startX, final int startY, final int dx, final int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

    }

}
