/*
 * Holds the views of the libraries screen: a LinearLayout root, an included empty-state layout
 * wrapped in its own binding, a LimitedVelocityRecyclerView and a MaterialProgressBar. inflate
 * creates the view tree and hands its root to bind, which finds each required child in a fixed
 * order. If any child is absent, bind throws NullPointerException naming the first one missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentProfileLibrariesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The included empty-state layout is exposed through its own binding object, not as a raw view.
   */
  @NonNull
  public final ViewLibrariesListEmptyBinding emptyView;

  @NonNull
  public final LimitedVelocityRecyclerView libraryList;

  @NonNull
  public final MaterialProgressBar pbProfileLibraries;

  public FragmentProfileLibrariesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLibrariesListEmptyBinding emptyView,
      @NonNull LimitedVelocityRecyclerView libraryList,
      @NonNull MaterialProgressBar pbProfileLibraries) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.libraryList = libraryList;
    this.pbProfileLibraries = pbProfileLibraries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLibrariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLibrariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only shapes the layout parameters, and
    // addView below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_libraries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLibrariesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it has already run even when a
      // later required view turns out to be missing.
      ViewLibrariesListEmptyBinding binding_emptyView = ViewLibrariesListEmptyBinding.bind(emptyView);

      id = R.ViewIds.library_list;
      LimitedVelocityRecyclerView libraryList = ViewBindings.findChildViewById(rootView, id);
      if (libraryList == null) {
        break missingId;
      }

      id = R.ViewIds.pb_profile_libraries;
      MaterialProgressBar pbProfileLibraries = ViewBindings.findChildViewById(rootView, id);
      if (pbProfileLibraries == null) {
        break missingId;
      }

      return new FragmentProfileLibrariesBinding((LinearLayout) rootView, binding_emptyView,
          libraryList, pbProfileLibraries);
    }
    // Example: if library_list is absent, id still holds R.ViewIds.library_list, so the message
    // ends with its resource name, of the form package:id/library_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
