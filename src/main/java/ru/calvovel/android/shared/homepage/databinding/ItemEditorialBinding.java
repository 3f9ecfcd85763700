/*
 * Binds the editorial item layout. One inflate overload defaults to no parent, and the other
 * inflates against an optional parent. Both hand the resulting root to bind, which looks up a
 * cover image and two text views and wraps them, with the root, in an immutable holder. Every
 * field is final and set once by the constructor, so a binding always reflects the view tree it
 * was built from.
 */
package ru.calvovel.android.shared.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.shared.homepage.R;

public final class ItemEditorialBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCoverEditorial;

  @NonNull
  public final AppCompatTextView tvArtCountEditorial;

  @NonNull
  public final AppCompatTextView tvNameEditorial;

  public ItemEditorialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCoverEditorial,
      @NonNull AppCompatTextView tvArtCountEditorial,
      @NonNull AppCompatTextView tvNameEditorial) {
    this.rootView = rootView;
    this.ivCoverEditorial = ivCoverEditorial;
    this.tvArtCountEditorial = tvArtCountEditorial;
    this.tvNameEditorial = tvNameEditorial;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent while leaving attachment to the next step. Parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_editorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorialBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivCoverEditorial;
      // findChildViewById returns null when no descendant carries the id, which sends control to
      // the throw below with id still naming this view.
      AppCompatImageView ivCoverEditorial = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverEditorial == null) {
        break missingId;
      }

      id = R.id.tvArtCountEditorial;
      AppCompatTextView tvArtCountEditorial = ViewBindings.findChildViewById(rootView, id);
      if (tvArtCountEditorial == null) {
        break missingId;
      }

      id = R.id.tvNameEditorial;
      AppCompatTextView tvNameEditorial = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEditorial == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ItemEditorialBinding((LinearLayoutCompat) rootView, ivCoverEditorial,
          tvArtCountEditorial, tvNameEditorial);
    }
    // getResourceName turns the int id into its full resource name, so a missing name view yields
    // a message ending in id/tvNameEditorial.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
