/*
 * Binds the empty-state block that the statistics screen wraps as a nested binding: the root
 * LinearLayout is stored twice, once as the root and once as llStatisticEmptyView, and one
 * TextView child is looked up by id. A missing child raises a NullPointerException naming its
 * resource, and that exception propagates out of the statistics binding's bind, which calls this
 * method during its own lookups.
 */
package ru.calvovel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.profile.R;

public final class ViewMyStatisticEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatisticEmptyView;

  @NonNull
  public final TextView tvStatisticEmptyStateChooseBooks;

  public ViewMyStatisticEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatisticEmptyView,
      @NonNull TextView tvStatisticEmptyStateChooseBooks) {
    this.rootView = rootView;
    this.llStatisticEmptyView = llStatisticEmptyView;
    this.tvStatisticEmptyStateChooseBooks = tvStatisticEmptyStateChooseBooks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyStatisticEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyStatisticEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_my_statistic_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyStatisticEmptyViewBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the child is even searched for.
    LinearLayout llStatisticEmptyView = (LinearLayout) rootView;

    // Labeled block with a single lookup: the break skips the return and falls through to the
    // error below with id still set to the text view's id.
    int id;
    missingId: {
      id = R.id.tv_statistic_empty_state_choose_books;
      TextView tvStatisticEmptyStateChooseBooks = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticEmptyStateChooseBooks == null) {
        break missingId;
      }

      return new ViewMyStatisticEmptyViewBinding((LinearLayout) rootView, llStatisticEmptyView,
          tvStatisticEmptyStateChooseBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
