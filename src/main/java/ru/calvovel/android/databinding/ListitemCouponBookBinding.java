/*
 * Binds the listitem_coupon_book layout, a RelativeLayout root with one required TextView, to
 * typed fields. The root is kept twice, as rootView and as listItem, and bind throws with the name
 * book_title if that child is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ListitemCouponBookBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bookTitle;

  /**
   * The same object as rootView; bind fills it with a cast of the root, not a lookup.
   */
  @NonNull
  public final RelativeLayout listItem;

  /**
   * The parameter order is rootView, listItem, bookTitle, which differs from the field order; a
   * direct caller must match it.
   */
  public ListitemCouponBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItem, @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.bookTitle = bookTitle;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCouponBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCouponBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the RelativeLayout root itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_coupon_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCouponBookBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Only a missing book_title can trigger the break. If the root type is wrong, the listItem
    // cast after the lookup throws ClassCastException instead.
    missingId: {
      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      RelativeLayout listItem = (RelativeLayout) rootView;

      return new ListitemCouponBookBinding((RelativeLayout) rootView, listItem, bookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
