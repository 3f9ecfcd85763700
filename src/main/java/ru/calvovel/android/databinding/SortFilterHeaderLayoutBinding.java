/*
 * Wraps the inflated sort_filter_header_layout tree and gives typed references to its back icon,
 * its search text field and the text input layout around that field. Both inflate overloads create
 * the view tree and pass it to bind. bind looks up each required child by id once and throws if
 * any is missing, so a binding object exists only when all three children were found. Callers read
 * the public final fields directly and use getRoot to place the tree on screen.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.calvovel.android.R;

public final class SortFilterHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconBack;

  @NonNull
  public final TextInputEditText textInputSearchView;

  @NonNull
  public final TextInputLayout tilSearch;

  public SortFilterHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconBack, @NonNull TextInputEditText textInputSearchView,
      @NonNull TextInputLayout tilSearch) {
    this.rootView = rootView;
    this.ivIconBack = ivIconBack;
    this.textInputSearchView = textInputSearchView;
    this.tilSearch = tilSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortFilterHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match it, while false keeps the
    // inflater from attaching. Attaching, when asked for, is done by the addView below, so bind
    // always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.sort_filter_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFilterHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in field order, and id is set before each one. If both the search field and the
    // layout are absent, the message names textInputSearchView, because it is checked first.
    missingId: {
      id = R.ViewIds.ivIconBack;
      ImageView ivIconBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBack == null) {
        break missingId;
      }

      id = R.ViewIds.textInputSearchView;
      TextInputEditText textInputSearchView = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearchView == null) {
        break missingId;
      }

      id = R.ViewIds.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      return new SortFilterHeaderLayoutBinding((ConstraintLayout) rootView, ivIconBack,
          textInputSearchView, tilSearch);
    }
    // Turns the numeric id left by the failing step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
