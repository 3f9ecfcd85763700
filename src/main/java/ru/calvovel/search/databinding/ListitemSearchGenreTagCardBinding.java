/*
 * Binds the genre/tag search result card layout to typed fields: a CardView root holding a tag
 * image, a book count text and a tag name text. The inflate overloads inflate the layout and pass
 * its root to bind, which checks the three children in order and either builds the binding or
 * throws for the first missing one.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.search.R;

public final class ListitemSearchGenreTagCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivTagSearchItem;

  @NonNull
  public final TextView tvTagBookCountSearchItem;

  @NonNull
  public final TextView tvTagNameSearchItem;

  public ListitemSearchGenreTagCardBinding(@NonNull CardView rootView,
      @NonNull ImageView ivTagSearchItem, @NonNull TextView tvTagBookCountSearchItem,
      @NonNull TextView tvTagNameSearchItem) {
    this.rootView = rootView;
    this.ivTagSearchItem = ivTagSearchItem;
    this.tvTagBookCountSearchItem = tvTagBookCountSearchItem;
    this.tvTagNameSearchItem = tvTagNameSearchItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSearchGenreTagCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSearchGenreTagCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, using parent only for layout params; attaching below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_search_genre_tag_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSearchGenreTagCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block jumps straight to the throw with id still set to the child
    // that was not found, for example R.ViewIds.tv_tag_name_search_item when only the last lookup
    // fails.
    missingId: {
      id = R.ViewIds.iv_tag_search_item;
      ImageView ivTagSearchItem = rootView.findViewById(id);
      if (ivTagSearchItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tag_book_count_search_item;
      TextView tvTagBookCountSearchItem = rootView.findViewById(id);
      if (tvTagBookCountSearchItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tag_name_search_item;
      TextView tvTagNameSearchItem = rootView.findViewById(id);
      if (tvTagNameSearchItem == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout root is of another
      // type.
      return new ListitemSearchGenreTagCardBinding((CardView) rootView, ivTagSearchItem,
          tvTagBookCountSearchItem, tvTagNameSearchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
