/*
 * Gives typed access to fragment_genres_book's Toolbar, AppBarLayout, TabLayout and FixedViewPager
 * under a CoordinatorLayout root. inflate creates the tree and passes it to bind. bind checks
 * action_bar, bar, tabs and viewPager in that order and builds the binding only once all four are
 * found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.FixedViewPager;

public final class FragmentGenresBookBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FixedViewPager viewPager;

  public FragmentGenresBookBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar actionBar, @NonNull AppBarLayout bar, @NonNull TabLayout tabs,
      @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bar = bar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenresBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenresBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, and addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_genres_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenresBookBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // For example, if action_bar and bar are found but tabs is absent, id is R.id.tabs at the
    // break and viewPager is never searched. The message then names tabs even if viewPager is
    // absent too.
    missingId: {
      id = R.id.action_bar;
      Toolbar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bar;
      AppBarLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      FixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all four views were found; another root
      // type throws ClassCastException here.
      return new FragmentGenresBookBinding((CoordinatorLayout) rootView, actionBar, bar, tabs,
          viewPager);
    }
    // getResourceName gives the readable package:type/name of the failing id and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
