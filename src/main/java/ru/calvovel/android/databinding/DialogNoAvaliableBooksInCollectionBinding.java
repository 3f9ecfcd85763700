/*
 * Binds a CardView-rooted dialog layout whose only required child is the goToMyBooks
 * MaterialButton. bind either finds that button and builds the binding, or throws naming its ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogNoAvaliableBooksInCollectionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton goToMyBooks;

  public DialogNoAvaliableBooksInCollectionBinding(@NonNull CardView rootView,
      @NonNull MaterialButton goToMyBooks) {
    this.rootView = rootView;
    this.goToMyBooks = goToMyBooks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAvaliableBooksInCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoAvaliableBooksInCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; parent, if any, only supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_no_avaliable_books_in_collection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAvaliableBooksInCollectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means go_to_my_books was not found.
    missingId: {
      id = R.id.go_to_my_books;
      MaterialButton goToMyBooks = ViewBindings.findChildViewById(rootView, id);
      if (goToMyBooks == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a CardView.
      return new DialogNoAvaliableBooksInCollectionBinding((CardView) rootView, goToMyBooks);
    }
    // The message names go_to_my_books by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
