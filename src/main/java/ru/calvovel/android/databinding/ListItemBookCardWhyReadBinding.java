/*
 * Binds the why-read list item: a LinearLayout root containing a RecyclerView and a TextView.
 * Inflation ends in bind, which locates rvWhyRead and then tvMore by their camel-case ids. It
 * yields the binding only when both exist, and otherwise throws a NullPointerException naming the
 * first one missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemBookCardWhyReadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWhyRead;

  @NonNull
  public final TextView tvMore;

  public ListItemBookCardWhyReadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWhyRead, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvWhyRead = rvWhyRead;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardWhyReadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardWhyReadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so the root's layout params match that container, but the view is added to
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_book_card_why_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardWhyReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvWhyRead;
      RecyclerView rvWhyRead = rootView.findViewById(id);
      if (rvWhyRead == null) {
        break missingId;
      }

      // Reached only when rvWhyRead was found. id is overwritten here, so a failure at this step
      // reports tvMore instead.
      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListItemBookCardWhyReadBinding((LinearLayout) rootView, rvWhyRead, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
