/*
 * Binds one row of the why-read list: a LinearLayout root holding a single TextView, tvWhyToRead.
 * Rows are either inflated through inflate, which ends in bind, or bound from an existing view.
 * bind throws a NullPointerException naming tvWhyToRead when that child is missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemBookCardWhyReadItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWhyToRead;

  public ListItemBookCardWhyReadItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWhyToRead) {
    this.rootView = rootView;
    this.tvWhyToRead = tvWhyToRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardWhyReadItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-specific layout params are built and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardWhyReadItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_book_card_why_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardWhyReadItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvWhyToRead;
      TextView tvWhyToRead = rootView.findViewById(id);
      if (tvWhyToRead == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here.
      return new ListItemBookCardWhyReadItemBinding((LinearLayout) rootView, tvWhyToRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
