/*
 * Gives typed access to a footer layout: a root frame, plus an image and a text view found by ID.
 * inflate builds the tree and hands it to bind, which checks each required child. bind either
 * constructs the binding or throws a NullPointerException naming the first missing ID.
 */
package ru.calvovel.android.databinding;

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

import ru.calvovel.android.R;

public final class AllCollectionFooterMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout loadMore;

  @NonNull
  public final AppCompatImageView moreBooksImage;

  @NonNull
  public final TextView tvBookText;

  public AllCollectionFooterMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMore, @NonNull AppCompatImageView moreBooksImage,
      @NonNull TextView tvBookText) {
    this.rootFrame = rootView;
    this.loadMore = loadMore;
    this.moreBooksImage = moreBooksImage;
    this.tvBookText = tvBookText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static AllCollectionFooterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllCollectionFooterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the code below, while a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.all_collection_footer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllCollectionFooterMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as loadMore, so loadMore and rootFrame are the same object. A root
      // that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout loadMore = (FrameLayout) rootView;

      id = R.ViewIds.more_books_image;
      AppCompatImageView moreBooksImage = ViewBindings.findChildViewById(rootView, id);
      if (moreBooksImage == null) {
        break missingId;
      }

      id = R.ViewIds.tvBookText;
      TextView tvBookText = ViewBindings.findChildViewById(rootView, id);
      if (tvBookText == null) {
        break missingId;
      }

      return new AllCollectionFooterMainBinding((FrameLayout) rootView, loadMore, moreBooksImage,
          tvBookText);
    }
    // id holds the ID of the lookup that failed. For example, it is tvBookText's ID if the image
    // was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
