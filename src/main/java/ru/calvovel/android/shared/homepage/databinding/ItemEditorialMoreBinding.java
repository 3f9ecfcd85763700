/*
 * Binds the load-more item layout, whose root is a FrameLayout holding an image and a text view.
 * The inflate overloads feed their root to bind, which checks the two children in order and builds
 * an immutable holder. The first absent child aborts with a NullPointerException naming its id.
 */
package ru.calvovel.android.shared.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.shared.homepage.R;

public final class ItemEditorialMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final FrameLayout editorialLoadMore;

  @NonNull
  public final AppCompatImageView ivEditorialLoadMore;

  @NonNull
  public final TextView tvEditorialLoadMore;

  public ItemEditorialMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout editorialLoadMore, @NonNull AppCompatImageView ivEditorialLoadMore,
      @NonNull TextView tvEditorialLoadMore) {
    this.rootView = rootView;
    this.editorialLoadMore = editorialLoadMore;
    this.ivEditorialLoadMore = ivEditorialLoadMore;
    this.tvEditorialLoadMore = tvEditorialLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorialMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorialMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent, while
    // the explicit addView below does the attaching. attachToParent true with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_editorial_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorialMoreBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // No lookup happens for this field, so it can never cause the missing-view break. A root of
      // any type other than FrameLayout fails this cast with a ClassCastException.
      FrameLayout editorialLoadMore = (FrameLayout) rootView;

      id = R.id.ivEditorialLoadMore;
      AppCompatImageView ivEditorialLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorialLoadMore == null) {
        break missingId;
      }

      id = R.id.tvEditorialLoadMore;
      // Reached only if the image was found. If both children are absent, the message names
      // ivEditorialLoadMore because it is checked first.
      TextView tvEditorialLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorialLoadMore == null) {
        break missingId;
      }

      return new ItemEditorialMoreBinding((FrameLayout) rootView, editorialLoadMore,
          ivEditorialLoadMore, tvEditorialLoadMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
