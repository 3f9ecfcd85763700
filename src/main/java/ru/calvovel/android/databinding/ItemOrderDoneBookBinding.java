/*
 * Wraps the item_order_done_book layout, a FrameLayout root holding one ImageView and three
 * TextViews, so callers reach those views through final fields instead of repeated lookups. Both
 * inflate overloads funnel into bind, which checks that every required child exists before the
 * constructor runs. The constructor does no checking itself, so building an instance directly
 * skips that guarantee.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ItemOrderDoneBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivOrderDoneBookImage;

  @NonNull
  public final TextView tvOrderDoneBookAuthor;

  @NonNull
  public final TextView tvOrderDoneBookClassifiers;

  @NonNull
  public final TextView tvOrderDoneBookTitle;

  public ItemOrderDoneBookBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOrderDoneBookImage, @NonNull TextView tvOrderDoneBookAuthor,
      @NonNull TextView tvOrderDoneBookClassifiers, @NonNull TextView tvOrderDoneBookTitle) {
    this.rootView = rootView;
    this.ivOrderDoneBookImage = ivOrderDoneBookImage;
    this.tvOrderDoneBookAuthor = tvOrderDoneBookAuthor;
    this.tvOrderDoneBookClassifiers = tvOrderDoneBookClassifiers;
    this.tvOrderDoneBookTitle = tvOrderDoneBookTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // parameters without adding it; attachment, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.item_order_done_book, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDoneBookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order: image, author, classifiers, title. If both author and title are
    // absent, id still holds the author ID when the block is left, so only the author is named in
    // the exception.
    missingId: {
      id = R.ViewId.ivOrderDoneBookImage;
      ImageView ivOrderDoneBookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDoneBookImage == null) {
        break missingId;
      }

      id = R.ViewId.tvOrderDoneBookAuthor;
      TextView tvOrderDoneBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDoneBookAuthor == null) {
        break missingId;
      }

      id = R.ViewId.tvOrderDoneBookClassifiers;
      TextView tvOrderDoneBookClassifiers = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDoneBookClassifiers == null) {
        break missingId;
      }

      id = R.ViewId.tvOrderDoneBookTitle;
      TextView tvOrderDoneBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDoneBookTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ItemOrderDoneBookBinding((FrameLayout) rootView, ivOrderDoneBookImage,
          tvOrderDoneBookAuthor, tvOrderDoneBookClassifiers, tvOrderDoneBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
