/*
 * Binds list_item_subscription_hint, a LinearLayout whose one required child is the TextView
 * tvConditionsTitleBelverex. Both inflate overloads end in bind, which resolves that id. If the id
 * is missing, bind throws NullPointerException with the resource name; otherwise it returns a
 * holder of the root and the text view.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConditionsTitleBelverex;

  public ListItemSubscriptionHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConditionsTitleBelverex) {
    this.rootView = rootView;
    this.tvConditionsTitleBelverex = tvConditionsTitleBelverex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true it is added to parent
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_subscription_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionHintBinding bind(@NonNull View rootView) {
    int id = R.id.tvConditionsTitleBelverex;
    TextView tvConditionsTitleBelverex = ViewBindings.findChildViewById(rootView, id);
    // Only reached when the id is absent under rootView; the message then carries the full
    // resource name ending in id/tvConditionsTitleBelverex.
    if (tvConditionsTitleBelverex == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemSubscriptionHintBinding((LinearLayout) rootView,
        tvConditionsTitleBelverex);
  }
}
