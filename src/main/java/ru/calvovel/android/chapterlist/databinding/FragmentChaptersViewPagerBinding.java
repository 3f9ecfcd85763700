/*
 * Binds the chapter tabs screen: a CoordinatorLayout root with a Toolbar, a TabLayout and a
 * ViewPager2. inflate reaches bind after inflating the layout. bind resolves the three children by
 * id, stops at the first absent one, and stores them with the root in final fields. The root
 * appears both as rootView and as fragmentChaptersViewPagerRoot, which are the same object.
 */
package ru.calvovel.android.chapterlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.chapterlist.R;

public final class FragmentChaptersViewPagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar actionBarChapters;

  /**
   * Same object as rootView. bind takes it from a cast, not from a lookup.
   */
  @NonNull
  public final CoordinatorLayout fragmentChaptersViewPagerRoot;

  @NonNull
  public final TabLayout tabsChapters;

  @NonNull
  public final ViewPager2 viewPagerChapters;

  public FragmentChaptersViewPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar actionBarChapters, @NonNull CoordinatorLayout fragmentChaptersViewPagerRoot,
      @NonNull TabLayout tabsChapters, @NonNull ViewPager2 viewPagerChapters) {
    this.rootView = rootView;
    this.actionBarChapters = actionBarChapters;
    this.fragmentChaptersViewPagerRoot = fragmentChaptersViewPagerRoot;
    this.tabsChapters = tabsChapters;
    this.viewPagerChapters = viewPagerChapters;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChaptersViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the layout root's layout attributes into params for
    // a parent. The three-argument form supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChaptersViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chapters_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChaptersViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionBarChapters;
      Toolbar actionBarChapters = ViewBindings.findChildViewById(rootView, id);
      if (actionBarChapters == null) {
        break missingId;
      }

      // The cast runs after the toolbar is found but before the tab and pager lookups. A root that
      // is not a CoordinatorLayout therefore throws ClassCastException even if a later child is
      // also missing.
      CoordinatorLayout fragmentChaptersViewPagerRoot = (CoordinatorLayout) rootView;

      id = R.id.tabsChapters;
      TabLayout tabsChapters = ViewBindings.findChildViewById(rootView, id);
      if (tabsChapters == null) {
        break missingId;
      }

      id = R.id.viewPagerChapters;
      ViewPager2 viewPagerChapters = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerChapters == null) {
        break missingId;
      }

      return new FragmentChaptersViewPagerBinding((CoordinatorLayout) rootView, actionBarChapters,
          fragmentChaptersViewPagerRoot, tabsChapters, viewPagerChapters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example one ending in id/tabsChapters when
    // the TabLayout is absent. The exception type is NullPointerException, not an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
