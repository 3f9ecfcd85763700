/*
 * Gives typed access to the views of the view_subscr_books_list_empty layout: an action button, a
 * partner logo image, and title and description labels. emptyView is not a separate child; bind
 * stores the root LinearLayout in it. So rootView and emptyView always refer to the same view
 * object. Both inflate overloads route through bind, which checks four ids and throws, naming the
 * first one that is missing.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ViewSubscrBooksListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivSubscriptionPartnerLogo;

  @NonNull
  public final TextView tvEmptyStateSubscrDescription;

  @NonNull
  public final TextView tvEmptyStateSubscrTitle;

  public ViewSubscrBooksListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayout emptyView,
      @NonNull ImageView ivSubscriptionPartnerLogo,
      @NonNull TextView tvEmptyStateSubscrDescription,
      @NonNull TextView tvEmptyStateSubscrTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emptyView = emptyView;
    this.ivSubscriptionPartnerLogo = ivSubscriptionPartnerLogo;
    this.tvEmptyStateSubscrDescription = tvEmptyStateSubscrDescription;
    this.tvEmptyStateSubscrTitle = tvEmptyStateSubscrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscrBooksListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscrBooksListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so the root receives layout params from it, but attaching happens
    // below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_subscr_books_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscrBooksListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so the exception after the block names exactly the view
    // whose lookup broke out.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as the empty view, so this step can never break to
      // missingId. If the root is not a LinearLayout, ClassCastException is thrown before the logo
      // and both labels are checked.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.iv_subscription_partner_logo;
      ImageView ivSubscriptionPartnerLogo = rootView.findViewById(id);
      if (ivSubscriptionPartnerLogo == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_subscr_description;
      TextView tvEmptyStateSubscrDescription = rootView.findViewById(id);
      if (tvEmptyStateSubscrDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_subscr_title;
      TextView tvEmptyStateSubscrTitle = rootView.findViewById(id);
      if (tvEmptyStateSubscrTitle == null) {
        break missingId;
      }

      // rootView and emptyView receive the same cast root. Changing one, such as its visibility,
      // changes the other.
      return new ViewSubscrBooksListEmptyBinding((LinearLayout) rootView, actionButton, emptyView,
          ivSubscriptionPartnerLogo, tvEmptyStateSubscrDescription, tvEmptyStateSubscrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
