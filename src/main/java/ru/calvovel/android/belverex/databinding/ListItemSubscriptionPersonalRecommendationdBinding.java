/*
 * Binds list_item_subscription_personal_recommendationd, a CardView root with one required
 * TextView. inflate builds the tree and passes its root to bind. bind finds
 * tvSubscriptionPersonalRecTitle or throws NullPointerException naming it, then casts the root and
 * builds the holder.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionPersonalRecommendationdBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvSubscriptionPersonalRecTitle;

  public ListItemSubscriptionPersonalRecommendationdBinding(@NonNull CardView rootView,
      @NonNull TextView tvSubscriptionPersonalRecTitle) {
    this.rootView = rootView;
    this.tvSubscriptionPersonalRecTitle = tvSubscriptionPersonalRecTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionPersonalRecommendationdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionPersonalRecommendationdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching happens below when attachToParent is
    // true, which then needs a non-null parent, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.list_item_subscription_personal_recommendationd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionPersonalRecommendationdBinding bind(@NonNull View rootView) {
    int id = R.id.tvSubscriptionPersonalRecTitle;
    TextView tvSubscriptionPersonalRecTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvSubscriptionPersonalRecTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a CardView; any other root type throws
    // ClassCastException after the title lookup has already passed.
    return new ListItemSubscriptionPersonalRecommendationdBinding((CardView) rootView,
        tvSubscriptionPersonalRecTitle);
  }
}
