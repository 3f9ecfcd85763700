/*
 * Binds a book list item: a ConstraintLayout root with a cover image and four text views. inflate
 * loads the layout and defers to bind, which resolves the five ids one after another under the
 * root. The first id not found stops the lookups, and its resource name goes into a
 * NullPointerException; otherwise a binding holding all five views and the root is returned.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemBookCardBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBookListItemCover;

  @NonNull
  public final TextView textViewBookListItemAuthor;

  @NonNull
  public final TextView textViewBookListItemTitle;

  @NonNull
  public final TextView textViewSequenceOrder;

  @NonNull
  public final TextView tvMarketingLabel;

  /**
   * Arguments follow the field order, root first, and are stored without checks; bind is the path
   * that confirms each view was found before calling this.
   */
  public ListItemBookCardBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBookListItemCover,
      @NonNull TextView textViewBookListItemAuthor, @NonNull TextView textViewBookListItemTitle,
      @NonNull TextView textViewSequenceOrder, @NonNull TextView tvMarketingLabel) {
    this.rootView = rootView;
    this.imageViewBookListItemCover = imageViewBookListItemCover;
    this.textViewBookListItemAuthor = textViewBookListItemAuthor;
    this.textViewBookListItemTitle = textViewBookListItemTitle;
    this.textViewSequenceOrder = textViewSequenceOrder;
    this.tvMarketingLabel = tvMarketingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; with attachToParent true it is added to
    // parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_book_card_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardBookBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both
      // textViewBookListItemAuthor and tvMarketingLabel absent, the break fires at the author
      // lookup and only that name appears.
      id = R.id.imageViewBookListItemCover;
      ImageView imageViewBookListItemCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookListItemCover == null) {
        break missingId;
      }

      id = R.id.textViewBookListItemAuthor;
      TextView textViewBookListItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookListItemAuthor == null) {
        break missingId;
      }

      id = R.id.textViewBookListItemTitle;
      TextView textViewBookListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookListItemTitle == null) {
        break missingId;
      }

      id = R.id.textViewSequenceOrder;
      TextView textViewSequenceOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewSequenceOrder == null) {
        break missingId;
      }

      id = R.id.tvMarketingLabel;
      TextView tvMarketingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five views are found, so a different
      // root type yields ClassCastException.
      return new ListItemBookCardBookBinding((ConstraintLayout) rootView,
          imageViewBookListItemCover, textViewBookListItemAuthor, textViewBookListItemTitle,
          textViewSequenceOrder, tvMarketingLabel);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
