/*
 * Binds the search result card for a sequence: a CardView root with three cover images and two
 * text views. inflate creates the tree unattached and passes it to bind. bind finds each child by
 * id in field order and builds the holder only when all five exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.search.R;

public final class ListitemSearchSequenceCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivSequenceFirstBookSearchItem;

  @NonNull
  public final ImageView ivSequenceSecondBookSearchItem;

  @NonNull
  public final ImageView ivSequenceThirdBookSearchItem;

  @NonNull
  public final TextView tvSequenceBookCountSearchItem;

  @NonNull
  public final TextView tvSequenceNameSearchItem;

  public ListitemSearchSequenceCardBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSequenceFirstBookSearchItem,
      @NonNull ImageView ivSequenceSecondBookSearchItem,
      @NonNull ImageView ivSequenceThirdBookSearchItem,
      @NonNull TextView tvSequenceBookCountSearchItem, @NonNull TextView tvSequenceNameSearchItem) {
    this.rootView = rootView;
    this.ivSequenceFirstBookSearchItem = ivSequenceFirstBookSearchItem;
    this.ivSequenceSecondBookSearchItem = ivSequenceSecondBookSearchItem;
    this.ivSequenceThirdBookSearchItem = ivSequenceThirdBookSearchItem;
    this.tvSequenceBookCountSearchItem = tvSequenceBookCountSearchItem;
    this.tvSequenceNameSearchItem = tvSequenceNameSearchItem;
  }

  @NonNull
  public static ListitemSearchSequenceCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, a layout lacking both
    // the third image and the name text is reported only for iv_sequence_third_book_search_item,
    // because the block exits before reaching the name.
    missingId: {
      id = R.ViewIds.iv_sequence_first_book_search_item;
      // findChildViewById searches the children of rootView, not rootView itself, so the root
      // cannot satisfy any of these ids.
      ImageView ivSequenceFirstBookSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSequenceFirstBookSearchItem == null) {
        break missingId;
      }

      id = R.ViewIds.iv_sequence_second_book_search_item;
      ImageView ivSequenceSecondBookSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSequenceSecondBookSearchItem == null) {
        break missingId;
      }

      id = R.ViewIds.iv_sequence_third_book_search_item;
      ImageView ivSequenceThirdBookSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSequenceThirdBookSearchItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sequence_book_count_search_item;
      TextView tvSequenceBookCountSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSequenceBookCountSearchItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sequence_name_search_item;
      TextView tvSequenceNameSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSequenceNameSearchItem == null) {
        break missingId;
      }

      // The CardView cast runs only after every child is found. A wrong root type therefore shows
      // up as ClassCastException, not as the missing-view message.
      return new ListitemSearchSequenceCardBinding((CardView) rootView, ivSequenceFirstBookSearchItem,
          ivSequenceSecondBookSearchItem, ivSequenceThirdBookSearchItem,
          tvSequenceBookCountSearchItem, tvSequenceNameSearchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListitemSearchSequenceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the card goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSearchSequenceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout parameters but never attached by the
    // inflater. Attaching is done by addView, so bind always gets the card itself.
    View root = inflater.inflate(R.layout.listitem_search_sequence_card, parent, false);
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
