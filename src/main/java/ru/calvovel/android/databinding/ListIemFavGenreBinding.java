/*
 * Gives typed access to a list item layout whose root is a CardView holding three ImageViews, a
 * RecyclerView and three TextViews. inflate inflates R.layout.list_iem_fav_genre and passes the
 * root to bind, which looks up the seven children by id and either returns a binding with all of
 * them or throws naming the first one absent. Fields are final, so one instance stays tied to one
 * inflated item.
 */
package ru.calvovel.android.databinding;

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

import ru.calvovel.android.R;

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
   * A RecyclerView nested inside this item; the binding only holds it, and anything shown in it is
   * set up by code outside this class.
   */
  @NonNull
  public final RecyclerView rvItemFavGenres;

  @NonNull
  public final TextView tvItemFavGenreBookCnt;

  @NonNull
  public final TextView tvItemFavGenreBuyMore;

  @NonNull
  public final TextView tvItemFavGenreTitle;

  /**
   * Stores its arguments without checks; bind is the path that ensures none is null.
   */
  public ListIemFavGenreBinding(@NonNull CardView rootView, @NonNull ImageView ivItemGenreFirst,
      @NonNull ImageView ivItemGenreSecond, @NonNull ImageView ivItemGenreThird,
      @NonNull RecyclerView rvItemFavGenres, @NonNull TextView tvItemFavGenreBookCnt,
      @NonNull TextView tvItemFavGenreBuyMore, @NonNull TextView tvItemFavGenreTitle) {
    this.rootView = rootView;
    this.ivItemGenreFirst = ivItemGenreFirst;
    this.ivItemGenreSecond = ivItemGenreSecond;
    this.ivItemGenreThird = ivItemGenreThird;
    this.rvItemFavGenres = rvItemFavGenres;
    this.tvItemFavGenreBookCnt = tvItemFavGenreBookCnt;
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
    // Inflates without attaching so the item root, not the parent, reaches bind; the parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_iem_fav_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIemFavGenreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found;
    // lookups run in the order listed, so the first absent one in that order is reported.
    missingId: {
      id = R.id.iv_item_genre_first;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment rather than the missing-view error.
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

      id = R.id.tv_item_fav_genre_book_cnt;
      TextView tvItemFavGenreBookCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFavGenreBookCnt == null) {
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

      // The CardView cast comes last, after all seven lookups, so a root of another type throws
      // ClassCastException only when every child is present.
      return new ListIemFavGenreBinding((CardView) rootView, ivItemGenreFirst, ivItemGenreSecond,
          ivItemGenreThird, rvItemFavGenres, tvItemFavGenreBookCnt, tvItemFavGenreBuyMore,
          tvItemFavGenreTitle);
    }
    // getResourceName turns the id kept from the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
