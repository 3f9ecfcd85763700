/*
 * Binds the fragment_reviews layout: a ConstraintLayout root with a send-review button, a
 * server-error container, a progress bar and the rvReview list. bind searches for each child by id
 * in a fixed order; a hit is kept and the search moves on. The first miss breaks out of the
 * labeled block to the tail, which throws a NullPointerException carrying that id's resource name.
 * The error container is wrapped in its own ViewBookCardServerErrorBinding before the remaining
 * lookups run.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.bookcard.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton buttonSendReview;

  /**
   * Held as a nested binding, so the error views inside the container are reached through its
   * fields.
   */
  @NonNull
  public final ViewBookCardServerErrorBinding llServerErrorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReview;

  public FragmentReviewsBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton buttonSendReview,
      @NonNull ViewBookCardServerErrorBinding llServerErrorContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvReview) {
    this.root = root;
    this.buttonSendReview = buttonSendReview;
    this.llServerErrorContainer = llServerErrorContainer;
    this.progressBar = progressBar;
    this.rvReview = rvReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure tail can still read the id of the lookup that broke
    // out.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so a layout lacking both the button
      // and the list reports only the button.
      id = R.id.buttonSendReview;
      MaterialButton buttonSendReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendReview == null) {
        break missingId;
      }

      id = R.id.llServerErrorContainer;
      View llServerErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llServerErrorContainer == null) {
        break missingId;
      }
      // The nested binding is built here, before progressBar and rvReview are searched for.
      ViewBookCardServerErrorBinding binding_llServerErrorContainer = ViewBookCardServerErrorBinding.bind(llServerErrorContainer);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvReview;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found; a root of
      // another type throws ClassCastException here.
      return new FragmentReviewsBinding((ConstraintLayout) rootView, buttonSendReview,
          binding_llServerErrorContainer, progressBar, rvReview);
    }
    // Example: if only rvReview is absent, the first three lookups pass, id ends as R.id.rvReview,
    // and the message ends with "id/rvReview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
