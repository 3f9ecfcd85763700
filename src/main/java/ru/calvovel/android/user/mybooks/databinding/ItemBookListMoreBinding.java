/*
 * Binds a layout whose root is a single TextView. Since there are no children to find, bind only
 * checks the root for null and casts it, and both fields hold that one view.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.user.mybooks.R;

public final class ItemBookListMoreBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textViewBookListMore;

  public ItemBookListMoreBinding(@NonNull TextView rootView,
      @NonNull TextView textViewBookListMore) {
    this.rootView = rootView;
    this.textViewBookListMore = textViewBookListMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_list_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListMoreBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the ID lookups other binds use. A null root
    // throws with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textViewBookListMore and rootView refer to one object, so text or style set through either
    // field shows on the same view. A root that is not a TextView throws ClassCastException here.
    TextView textViewBookListMore = (TextView) rootView;

    return new ItemBookListMoreBinding((TextView) rootView, textViewBookListMore);
  }
}
