/*
 * Binds the editorial detail fragment layout to typed view fields, either by inflating the layout
 * or by taking an existing root view. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order, wraps the two included error layouts in their own binding
 * types, and builds the object only when every lookup succeeds. The first missing view stops the
 * lookups, and bind then throws a NullPointerException naming that view's resource.
 */
package ru.calvovel.android.editorial.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.databinding.ViewNoConnectionErrorBinding;
import ru.calvovel.android.commons.databinding.ViewServerErrorBinding;
import ru.calvovel.android.editorial.detail.R;

public final class FragmentEditorialDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout controlContainerEditorial;

  /**
   * Same object as root, since bind passes the one root view, cast to ConstraintLayout, for both
   * fields.
   */
  @NonNull
  public final ConstraintLayout fragmentEditorialDetailRoot;

  @NonNull
  public final AppCompatImageView ivBackEditorial;

  @NonNull
  public final AppCompatImageView ivShareEditorial;

  /**
   * Holds a binding for the included no-connection error layout, not the raw view, so callers
   * reach that layout's children through it.
   */
  @NonNull
  public final ViewNoConnectionErrorBinding llEditorialDetailsNetworkError;

  @NonNull
  public final ViewServerErrorBinding llEditorialDetailsServerError;

  @NonNull
  public final ProgressBar progressEditorial;

  @NonNull
  public final RecyclerView rvEditorialDetail;

  public FragmentEditorialDetailBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout controlContainerEditorial,
      @NonNull ConstraintLayout fragmentEditorialDetailRoot,
      @NonNull AppCompatImageView ivBackEditorial, @NonNull AppCompatImageView ivShareEditorial,
      @NonNull ViewNoConnectionErrorBinding llEditorialDetailsNetworkError,
      @NonNull ViewServerErrorBinding llEditorialDetailsServerError,
      @NonNull ProgressBar progressEditorial, @NonNull RecyclerView rvEditorialDetail) {
    this.root = root;
    this.controlContainerEditorial = controlContainerEditorial;
    this.fragmentEditorialDetailRoot = fragmentEditorialDetailRoot;
    this.ivBackEditorial = ivBackEditorial;
    this.ivShareEditorial = ivShareEditorial;
    this.llEditorialDetailsNetworkError = llEditorialDetailsNetworkError;
    this.llEditorialDetailsServerError = llEditorialDetailsServerError;
    this.progressEditorial = progressEditorial;
    this.rvEditorialDetail = rvEditorialDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEditorialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here. When attachToParent is true the root is added by
    // hand, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_editorial_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorialDetailBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break out of the labelled block the
    // error below names the exact view that was missing.
    int id;
    missingId: {
      id = R.id.controlContainerEditorial;
      FrameLayout controlContainerEditorial = ViewBindings.findChildViewById(rootView, id);
      if (controlContainerEditorial == null) {
        break missingId;
      }

      // The root view itself serves as fragmentEditorialDetailRoot. This cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout fragmentEditorialDetailRoot = (ConstraintLayout) rootView;

      id = R.id.ivBackEditorial;
      AppCompatImageView ivBackEditorial = ViewBindings.findChildViewById(rootView, id);
      if (ivBackEditorial == null) {
        break missingId;
      }

      id = R.id.ivShareEditorial;
      AppCompatImageView ivShareEditorial = ViewBindings.findChildViewById(rootView, id);
      if (ivShareEditorial == null) {
        break missingId;
      }

      id = R.id.llEditorialDetailsNetworkError;
      // Looked up as a plain View because it is an included layout, which is then handed to that
      // layout's own binding class.
      View llEditorialDetailsNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (llEditorialDetailsNetworkError == null) {
        break missingId;
      }
      ViewNoConnectionErrorBinding binding_llEditorialDetailsNetworkError = ViewNoConnectionErrorBinding.bind(llEditorialDetailsNetworkError);

      id = R.id.llEditorialDetailsServerError;
      View llEditorialDetailsServerError = ViewBindings.findChildViewById(rootView, id);
      if (llEditorialDetailsServerError == null) {
        break missingId;
      }
      ViewServerErrorBinding binding_llEditorialDetailsServerError = ViewServerErrorBinding.bind(llEditorialDetailsServerError);

      id = R.id.progressEditorial;
      ProgressBar progressEditorial = ViewBindings.findChildViewById(rootView, id);
      if (progressEditorial == null) {
        break missingId;
      }

      id = R.id.rvEditorialDetail;
      RecyclerView rvEditorialDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvEditorialDetail == null) {
        break missingId;
      }

      return new FragmentEditorialDetailBinding((ConstraintLayout) rootView, controlContainerEditorial,
          fragmentEditorialDetailRoot, ivBackEditorial, ivShareEditorial,
          binding_llEditorialDetailsNetworkError, binding_llEditorialDetailsServerError,
          progressEditorial, rvEditorialDetail);
    }
    // For example, if ivShareEditorial is absent, id was last set to R.id.ivShareEditorial before
    // the break. getResourceName then yields a name of the form package:id/ivShareEditorial for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
