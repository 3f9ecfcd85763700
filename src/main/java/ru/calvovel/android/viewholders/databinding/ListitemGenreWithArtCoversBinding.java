/*
 * Binds the genre card layout: a CardView root holding a barrier, three image views and a title
 * text view. inflate builds the tree, then bind finds each child by id in a fixed order and casts
 * the root to CardView. The first lookup that fails ends the search and is reported by its
 * resource name, so later views are never checked.
 */
package ru.calvovel.android.viewholders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.viewholders.R;

public final class ListitemGenreWithArtCoversBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivItemGenreFirst;

  @NonNull
  public final ImageView ivItemGenreSecond;

  @NonNull
  public final ImageView ivItemGenreThird;

  @NonNull
  public final TextView tvItemFavGenreTitle;

  public ListitemGenreWithArtCoversBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivItemGenreFirst, @NonNull ImageView ivItemGenreSecond,
      @NonNull ImageView ivItemGenreThird, @NonNull TextView tvItemFavGenreTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivItemGenreFirst = ivItemGenreFirst;
    this.ivItemGenreSecond = ivItemGenreSecond;
    this.ivItemGenreThird = ivItemGenreThird;
    this.tvItemFavGenreTitle = tvItemFavGenreTitle;
  }

  @NonNull
  public static ListitemGenreWithArtCoversBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the missing
    // view. For example, if ivItemGenreSecond is absent, barrier and ivItemGenreFirst were found
    // and the message carries the resource name for R.id.ivItemGenreSecond.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivItemGenreFirst;
      ImageView ivItemGenreFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGenreFirst == null) {
        break missingId;
      }

      id = R.id.ivItemGenreSecond;
      ImageView ivItemGenreSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGenreSecond == null) {
        break missingId;
      }

      id = R.id.ivItemGenreThird;
      ImageView ivItemGenreThird = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGenreThird == null) {
        break missingId;
      }

      id = R.id.tvItemFavGenreTitle;
      TextView tvItemFavGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFavGenreTitle == null) {
        break missingId;
      }

      // The root type is not checked until here. A root that is not a CardView throws
      // ClassCastException only after all five children were found.
      return new ListitemGenreWithArtCoversBinding((CardView) rootView, barrier, ivItemGenreFirst,
          ivItemGenreSecond, ivItemGenreThird, tvItemFavGenreTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListitemGenreWithArtCoversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGenreWithArtCoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards. As a result bind
    // always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.listitem_genre_with_art_covers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
