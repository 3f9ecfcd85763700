/*
 * Binds the main_tab_fragment layout: a FrameLayout holding a connection-error block, a list and a
 * progress bar. Both inflate overloads reach bind. bind finds each child by ID. It does not keep
 * the error block as a plain view: it wraps it in its own StoreNoConnectionViewBinding, so callers
 * reach its children through that nested binding. Any missing child ID stops binding with an
 * exception naming it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.store.databinding.StoreNoConnectionViewBinding;

public final class MainTabFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field holds a binding object, not a View. Use getRoot on it to reach the error view
   * itself.
   */
  @NonNull
  public final StoreNoConnectionViewBinding mainTabConnectionError;

  @NonNull
  public final LimitedVelocityRecyclerView mainTabList;

  @NonNull
  public final ProgressBar mainTabProgress;

  public MainTabFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull StoreNoConnectionViewBinding mainTabConnectionError,
      @NonNull LimitedVelocityRecyclerView mainTabList, @NonNull ProgressBar mainTabProgress) {
    this.rootView = rootView;
    this.mainTabConnectionError = mainTabConnectionError;
    this.mainTabList = mainTabList;
    this.mainTabProgress = mainTabProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the fragment layout's own root as the value passed to
    // bind.
    View root = inflater.inflate(R.layout.main_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainTabConnectionError;
      // The error block is fetched as a plain View because only the nested binding needs its
      // concrete type.
      View mainTabConnectionError = rootView.findViewById(id);
      if (mainTabConnectionError == null) {
        break missingId;
      }
      // The nested bind runs before mainTabList and mainTabProgress are looked up. Anything it
      // does with the found view therefore happens before those two checks.
      StoreNoConnectionViewBinding binding_mainTabConnectionError = StoreNoConnectionViewBinding.bind(mainTabConnectionError);

      id = R.id.mainTabList;
      LimitedVelocityRecyclerView mainTabList = rootView.findViewById(id);
      if (mainTabList == null) {
        break missingId;
      }

      id = R.id.mainTabProgress;
      ProgressBar mainTabProgress = rootView.findViewById(id);
      if (mainTabProgress == null) {
        break missingId;
      }

      // The FrameLayout cast assumes that root type. The constructor receives the nested binding
      // in place of the raw error view.
      return new MainTabFragmentBinding((FrameLayout) rootView, binding_mainTabConnectionError,
          mainTabList, mainTabProgress);
    }
    // The name comes from whichever of the three IDs was being searched when the break fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
