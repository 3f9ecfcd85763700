/*
 * Gives typed access to an ImageView and a TextView inside the custom_tab_item layout, whose root
 * must be a LinearLayout. Inflation always goes through bind. bind checks the image first and the
 * text second, and throws a NullPointerException naming the first one that is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class CustomTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyBooksSubscriptionTabHeader;

  @NonNull
  public final TextView tvMyBooksSubscriptionTabHeader;

  public CustomTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyBooksSubscriptionTabHeader,
      @NonNull TextView tvMyBooksSubscriptionTabHeader) {
    this.rootView = rootView;
    this.ivMyBooksSubscriptionTabHeader = ivMyBooksSubscriptionTabHeader;
    this.tvMyBooksSubscriptionTabHeader = tvMyBooksSubscriptionTabHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not resolved against any
    // container, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabItemBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, which lets the code after the block report
    // exactly which view was not found.
    int id;
    missingId: {
      id = R.id.iv_my_books_subscription_tab_header;
      // findViewById searches the root and all its descendants. A view with this id but of another
      // class fails the cast with ClassCastException rather than reaching the null check.
      ImageView ivMyBooksSubscriptionTabHeader = (ImageView) rootView.findViewById(id);
      if (ivMyBooksSubscriptionTabHeader == null) {
        break missingId;
      }

      id = R.id.tv_my_books_subscription_tab_header;
      TextView tvMyBooksSubscriptionTabHeader = (TextView) rootView.findViewById(id);
      if (tvMyBooksSubscriptionTabHeader == null) {
        break missingId;
      }

      return new CustomTabItemBinding((LinearLayout) rootView, ivMyBooksSubscriptionTabHeader,
          tvMyBooksSubscriptionTabHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
