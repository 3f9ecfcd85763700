/*
 * Binds list_item_subscription_header_new, a LinearLayout holding one required ImageView. inflate
 * creates the layout and calls bind, which checks for that single id and throws
 * NullPointerException naming it if it is absent. As a result, bind never returns a holder with a
 * null child.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionHeaderNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView litresLogo;

  public ListItemSubscriptionHeaderNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView litresLogo) {
    this.rootView = rootView;
    this.litresLogo = litresLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes the layout parameters. addView runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_subscription_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionHeaderNewBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block; the lookup and its failure path sit
    // inline.
    int id = R.id.litres_logo;
    ImageView litresLogo = ViewBindings.findChildViewById(rootView, id);
    if (litresLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout passes the id check above and then throws
    // ClassCastException here.
    return new ListItemSubscriptionHeaderNewBinding((LinearLayout) rootView, litresLogo);
  }
}
