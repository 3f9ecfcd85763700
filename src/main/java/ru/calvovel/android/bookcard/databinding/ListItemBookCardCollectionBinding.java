/*
 * Binds a collection list item: a ConstraintLayout root with a cover image and three text views,
 * one of them named counter. bind resolves the four ids in the order counter, ivCollectionCOver,
 * tvCollectionTitle, tvRubricName, then returns the binding or throws naming the first id not
 * found. Unlike the other bindings in this package, the constructor takes the root last.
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

public final class ListItemBookCardCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView ivCollectionCOver;

  @NonNull
  public final TextView tvCollectionTitle;

  @NonNull
  public final TextView tvRubricName;

  /**
   * Parameter order differs from both the field order and the lookup order, with rootView last, so
   * a caller passing arguments by position must follow this signature and not the field list.
   */
  public ListItemBookCardCollectionBinding(@NonNull ImageView ivCollectionCOver,
      @NonNull TextView counter, @NonNull TextView tvCollectionTitle,
      @NonNull TextView tvRubricName, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.counter = counter;
    this.ivCollectionCOver = ivCollectionCOver;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvRubricName = tvRubricName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it receives the view
    // below and must be non-null.
    View root = inflater.inflate(R.layout.list_item_book_card_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardCollectionBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // counter is checked first, so if it and the cover are both absent, the message names
      // counter.
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.ivCollectionCOver;
      ImageView ivCollectionCOver = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionCOver == null) {
        break missingId;
      }

      id = R.id.tvCollectionTitle;
      TextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      id = R.id.tvRubricName;
      TextView tvRubricName = ViewBindings.findChildViewById(rootView, id);
      if (tvRubricName == null) {
        break missingId;
      }

      // Arguments are reordered to match the constructor, and the cast to ConstraintLayout runs
      // only once all four views are found.
      return new ListItemBookCardCollectionBinding(ivCollectionCOver, counter,
          tvCollectionTitle, tvRubricName, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
