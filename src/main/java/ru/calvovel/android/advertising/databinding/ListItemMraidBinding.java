/*
 * Wraps the list_item_mraid card layout. inflate creates it and can add it to a parent, then bind
 * resolves the action button, logo image and title text by id into final fields. The lookups run
 * in a fixed order, and the first absent view aborts binding with a NullPointerException that
 * carries that view's resource name.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.advertising.R;

public final class ListItemMraidBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final Button btnAdsMraidAction;

  @NonNull
  public final ImageView ivMraidLogo;

  @NonNull
  public final TextView tvTitleMraidAdd;

  public ListItemMraidBinding(@NonNull CardView root, @NonNull Button btnAdsMraidAction,
      @NonNull ImageView ivMraidLogo, @NonNull TextView tvTitleMraidAdd) {
    this.root = root;
    this.btnAdsMraidAction = btnAdsMraidAction;
    this.ivMraidLogo = ivMraidLogo;
    this.tvTitleMraidAdd = tvTitleMraidAdd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ListItemMraidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMraidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a parent given lets the root take layout params
    // derived from the parent, while this method controls the attach step itself.
    View root = inflater.inflate(R.layout.list_item_mraid, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMraidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id_2.btn_ads_mraid_action;
      Button btnAdsMraidAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdsMraidAction == null) {
        break missingId;
      }

      id = R.id_2.iv_mraid_logo;
      ImageView ivMraidLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMraidLogo == null) {
        break missingId;
      }

      id = R.id_2.tv_title_mraid_add;
      TextView tvTitleMraidAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMraidAdd == null) {
        // If the button and the logo resolve but the title does not, id is tv_title_mraid_add at
        // the break, and that name goes into the message.
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different root element type fails here.
      return new ListItemMraidBinding((CardView) rootView, btnAdsMraidAction, ivMraidLogo,
          tvTitleMraidAdd);
    }
    // getResourceName returns the id in its full package:type/entry form, and that form ends up in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
