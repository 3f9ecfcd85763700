/*
 * Binds fragment_belverex_mini_landing: inflate creates the view tree and bind collects its
 * RecyclerView and Toolbar by id. bind casts the root before any lookup, then checks the two
 * children in order and throws NullPointerException on the first absent id. Otherwise it fills all
 * four fields from that one call.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

/**
 * Holds the views of fragment_belverex_mini_landing. The root ConstraintLayout is exposed twice:
 * as rootView and as fragmentBelverexMiniLandingRoot.
 */
public final class FragmentBelverexMiniLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentBelverexMiniLandingRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentBelverexMiniLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentBelverexMiniLandingRoot,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentBelverexMiniLandingRoot = fragmentBelverexMiniLandingRoot;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelverexMiniLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelverexMiniLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout parameters
    // without adding it. addView then runs only when attachToParent is true, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_belverex_mini_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelverexMiniLandingBinding bind(@NonNull View rootView) {
    // This cast runs before the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException even when both children exist. The same object is later passed as both
    // root arguments.
    ConstraintLayout fragmentBelverexMiniLandingRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBelverexMiniLandingBinding((ConstraintLayout) rootView,
          fragmentBelverexMiniLandingRoot, recyclerView, toolbar);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, for example one ending in id/toolbar when only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
