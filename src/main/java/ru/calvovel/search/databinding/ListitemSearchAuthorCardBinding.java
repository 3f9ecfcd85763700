/*
 * Binds the author search result card layout to typed fields: a CardView root with an image, a
 * name, a book count and an additional info text. The inflate overloads inflate the layout and
 * pass the root to bind, which resolves the four children by id in order and returns the binding
 * only when all are present; otherwise it throws for the first id it could not find.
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

public final class ListitemSearchAuthorCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivSearchItem;

  @NonNull
  public final TextView tvAdditionalInfoSearchItem;

  @NonNull
  public final TextView tvBookCountSearchItem;

  @NonNull
  public final TextView tvNameSearchItem;

  public ListitemSearchAuthorCardBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSearchItem, @NonNull TextView tvAdditionalInfoSearchItem,
      @NonNull TextView tvBookCountSearchItem, @NonNull TextView tvNameSearchItem) {
    this.rootView = rootView;
    this.ivSearchItem = ivSearchItem;
    this.tvAdditionalInfoSearchItem = tvAdditionalInfoSearchItem;
    this.tvBookCountSearchItem = tvBookCountSearchItem;
    this.tvNameSearchItem = tvNameSearchItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSearchAuthorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSearchAuthorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params here; attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_search_author_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSearchAuthorCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching, so a break leaves id pointing at the failed
    // child and the later lookups are skipped.
    int id;
    missingId: {
      id = R.ViewIds.iv_search_item;
      ImageView ivSearchItem = rootView.findViewById(id);
      if (ivSearchItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_additional_info_search_item;
      TextView tvAdditionalInfoSearchItem = rootView.findViewById(id);
      if (tvAdditionalInfoSearchItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book_count_search_item;
      TextView tvBookCountSearchItem = rootView.findViewById(id);
      if (tvBookCountSearchItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_search_item;
      TextView tvNameSearchItem = rootView.findViewById(id);
      if (tvNameSearchItem == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a CardView throws
      // ClassCastException here.
      return new ListitemSearchAuthorCardBinding((CardView) rootView, ivSearchItem,
          tvAdditionalInfoSearchItem, tvBookCountSearchItem, tvNameSearchItem);
    }
    // Example: with the image and additional info found but no book count view, id is
    // R.ViewIds.tv_book_count_search_item and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
