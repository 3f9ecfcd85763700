/*
 * Binds a layout holding a MaterialButton and a TextView under a LinearLayout root, used alone or
 * as the nested emptyLayoutBinding of the two book-list fragment bindings. inflate creates the
 * views and hands them to bind, which resolves both children by id and throws if either is
 * missing.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.user.mybooks.R;

public final class EmptyBookListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton createBookListButton;

  @NonNull
  public final TextView textViewEmptyBookList;

  public EmptyBookListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createBookListButton, @NonNull TextView textViewEmptyBookList) {
    this.rootView = rootView;
    this.createBookListButton = createBookListButton;
    this.textViewEmptyBookList = textViewEmptyBookList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBookListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBookListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind needs; the parent
    // only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.empty_book_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBookListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null jumps past the return with id still set to
    // that view's id.
    missingId: {
      id = R.id.createBookListButton;
      MaterialButton createBookListButton = ViewBindings.findChildViewById(rootView, id);
      if (createBookListButton == null) {
        break missingId;
      }

      id = R.id.textViewEmptyBookList;
      TextView textViewEmptyBookList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyBookList == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout throws
      // ClassCastException, but only after both children are found.
      return new EmptyBookListLayoutBinding((LinearLayout) rootView, createBookListButton,
          textViewEmptyBookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
