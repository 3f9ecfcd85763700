/*
 * Binds the FAQ category row layout to typed fields: a LinearLayout root and the title TextView it
 * holds. The inflate overloads inflate the layout and hand the root to bind, which looks up the
 * title by id and returns the binding or throws when it is absent.
 */
package ru.calvovel.android.zendesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.zendesk.R;

public final class ItemFaqCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFaqTitle;

  public ItemFaqCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqCategoryBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor and reaches the throw, which reports the
    // missing id by its resource name; a root that is not a LinearLayout throws ClassCastException
    // at the cast.
    missingId: {
      id = R.id.tvFaqTitle;
      TextView tvFaqTitle = rootView.findViewById(id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      return new ItemFaqCategoryBinding((LinearLayout) rootView, tvFaqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
