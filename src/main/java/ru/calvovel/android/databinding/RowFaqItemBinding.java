/*
 * Binds the row_faq_item layout, a LinearLayout root with one text view found by the id
 * tv_faq_item. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * call bind. bind stores the view or throws NullPointerException with the missing resource name.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class RowFaqItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFaqItem;

  public RowFaqItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFaqItem) {
    this.rootView = rootView;
    this.tvFaqItem = tvFaqItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the LinearLayout as the returned root; attaching only when
    // asked needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFaqItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // As the sole lookup, this is the only id the missing-view message can name.
      id = R.ViewIds.tv_faq_item;
      TextView tvFaqItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqItem == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new RowFaqItemBinding((LinearLayout) rootView, tvFaqItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
