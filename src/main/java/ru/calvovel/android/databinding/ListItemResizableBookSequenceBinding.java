/*
 * Wraps a card-style list item so callers reach its cover image and age-limit text as typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. Bind finds the required children, then builds the holder, whose fields never change after
 * construction. Bind can also be called directly on a view that is already inflated.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ListItemResizableBookSequenceBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same CardView object as rootView: bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView cvImageResizableListItemSequence;

  @NonNull
  public final ImageView ivBookCardCoverListItemResizableSequence;

  @NonNull
  public final TextView textViewSequenceSliderItemAgeLimit;

  public ListItemResizableBookSequenceBinding(@NonNull CardView rootView,
      @NonNull CardView cvImageResizableListItemSequence,
      @NonNull ImageView ivBookCardCoverListItemResizableSequence,
      @NonNull TextView textViewSequenceSliderItemAgeLimit) {
    this.rootView = rootView;
    this.cvImageResizableListItemSequence = cvImageResizableListItemSequence;
    this.ivBookCardCoverListItemResizableSequence = ivBookCardCoverListItemResizableSequence;
    this.textViewSequenceSliderItemAgeLimit = textViewSequenceSliderItemAgeLimit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemResizableBookSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemResizableBookSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while inflate still returns the layout's own
    // root; with true it would return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.list_item_resizable_book_sequence, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResizableBookSequenceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Throws ClassCastException if the given root is not a CardView, before any child lookup
      // runs.
      CardView cvImageResizableListItemSequence = (CardView) rootView;

      id = R.ViewIds.iv_book_card_cover_list_item_resizable_sequence;
      // The cover image is looked up first, so if both children are absent the exception names
      // only iv_book_card_cover_list_item_resizable_sequence.
      ImageView ivBookCardCoverListItemResizableSequence = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCardCoverListItemResizableSequence == null) {
        break missingId;
      }

      id = R.ViewIds.textViewSequenceSliderItemAgeLimit;
      TextView textViewSequenceSliderItemAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSequenceSliderItemAgeLimit == null) {
        break missingId;
      }

      // Only reached once both lookups succeed, so every field of the holder is non-null.
      return new ListItemResizableBookSequenceBinding((CardView) rootView,
          cvImageResizableListItemSequence, ivBookCardCoverListItemResizableSequence,
          textViewSequenceSliderItemAgeLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
