/*
 * Binds a card-shaped list item holding three image slots, a nested RecyclerView and two text
 * labels. inflate reads the layout and defers to bind, which finds the six children by id in a
 * fixed order and passes them to the constructor only when all of them are present. A missing
 * child aborts construction with a NullPointerException naming that child's resource. The card
 * root is cast last, so an incompatible root type surfaces as ClassCastException only after every
 * child was found.
 */
package ru.calvovel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.profile.R;

public final class ListIemFavGenreBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivItemGenreFirst;

  @NonNull
  public final ImageView ivItemGenreSecond;

  @NonNull
  public final ImageView ivItemGenreThird;

  /**
   * A RecyclerView nested inside a list item; the binding only holds it, and no adapter or layout
   * manager is set here.
   */
  @NonNull
  public final RecyclerView rvItemFavGenres;

  @NonNull
  public final TextView tvItemFavGenreBuyMore;

  @NonNull
  public final TextView tvItemFavGenreTitle;

  public ListIemFavGenreBinding(@NonNull CardView rootView, @NonNull ImageView ivItemGenreFirst,
      @NonNull ImageView ivItemGenreSecond, @NonNull ImageView ivItemGenreThird,
      @NonNull RecyclerView rvItemFavGenres, @NonNull TextView tvItemFavGenreBuyMore,
      @NonNull TextView tvItemFavGenreTitle) {
    this.rootView = rootView;
    this.ivItemGenreFirst = ivItemGenreFirst;
    this.ivItemGenreSecond = ivItemGenreSecond;
    this.ivItemGenreThird = ivItemGenreThird;
    this.rvItemFavGenres = rvItemFavGenres;
    this.tvItemFavGenreBuyMore = tvItemFavGenreBuyMore;
    this.tvItemFavGenreTitle = tvItemFavGenreTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIemFavGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIemFavGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while parent still supplies layout params;
    // attaching is done by addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_iem_fav_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIemFavGenreBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Order decides what gets reported: if both the first and third images are absent, only
      // iv_item_genre_first is named.
      id = R.id.iv_item_genre_first;
      ImageView ivItemGenreFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGenreFirst == null) {
        break missingId;
      }

      id = R.id.iv_item_genre_second;
      ImageView ivItemGenreSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGenreSecond == null) {
        break missingId;
      }

      id = R.id.iv_item_genre_third;
      ImageView ivItemGenreThird = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGenreThird == null) {
        break missingId;
      }

      id = R.id.rv_item_fav_genres;
      RecyclerView rvItemFavGenres = ViewBindings.findChildViewById(rootView, id);
      if (rvItemFavGenres == null) {
        break missingId;
      }

      id = R.id.tv_item_fav_genre_buy_more;
      TextView tvItemFavGenreBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFavGenreBuyMore == null) {
        break missingId;
      }

      id = R.id.tv_item_fav_genre_title;
      TextView tvItemFavGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFavGenreTitle == null) {
        break missingId;
      }

      return new ListIemFavGenreBinding((CardView) rootView, ivItemGenreFirst, ivItemGenreSecond,
          ivItemGenreThird, rvItemFavGenres, tvItemFavGenreBuyMore, tvItemFavGenreTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
