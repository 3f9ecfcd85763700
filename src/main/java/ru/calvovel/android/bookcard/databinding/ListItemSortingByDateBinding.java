/*
 * Binding for list_item_sorting_by_date, whose root is a single TextView. After a null check, bind
 * stores that view as both rootView and tvSortingType.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.bookcard.R;

public final class ListItemSortingByDateBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same object as rootView, so setting text through either field changes the one view shown.
   */
  @NonNull
  public final TextView tvSortingType;

  public ListItemSortingByDateBinding(@NonNull TextView rootView,
      @NonNull TextView tvSortingType) {
    this.rootView = rootView;
    this.tvSortingType = tvSortingType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSortingByDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSortingByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.list_item_sorting_by_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSortingByDateBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since the casts below would let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here: the root view itself fills the tvSortingType role.
    TextView tvSortingType = (TextView) rootView;

    return new ListItemSortingByDateBinding((TextView) rootView, tvSortingType);
  }
}
