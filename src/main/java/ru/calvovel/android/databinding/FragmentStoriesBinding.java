/*
 * Wraps the fragment_stories layout, whose root is itself a ViewPager, so rootView and
 * vpStoriesFragment refer to the same object and no child lookups are needed.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ru.calvovel.android.R;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  public final ViewPager rootView;

  /**
   * The same object as rootView; bind assigns both fields from casts of the one root.
   */
  @NonNull
  public final ViewPager vpStoriesFragment;

  public FragmentStoriesBinding(@NonNull ViewPager rootView, @NonNull ViewPager vpStoriesFragment) {
    this.rootView = rootView;
    this.vpStoriesFragment = vpStoriesFragment;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the ViewPager root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // The only checks are this explicit null test and the ViewPager cast below, which throws
    // ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager vpStoriesFragment = (ViewPager) rootView;

    return new FragmentStoriesBinding((ViewPager) rootView, vpStoriesFragment);
  }
}
