/*
 * Gives typed access to the list_item_mraid layout, a CardView root holding a Button, an ImageView
 * and a TextView. Both inflate overloads load the layout and pass its root to bind. bind finds
 * every child by id before it builds the binding, so no field of an instance it returns is null.
 * bind can also wrap a view that was inflated elsewhere.
 */
package ru.calvovel.android.databinding;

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

import ru.calvovel.android.R;

public final class ListItemMraidBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnAdsMraidAction;

  @NonNull
  public final ImageView ivMraidLogo;

  @NonNull
  public final TextView tvTitleMraidAdd;

  public ListItemMraidBinding(@NonNull CardView rootView, @NonNull Button btnAdsMraidAction,
      @NonNull ImageView ivMraidLogo, @NonNull TextView tvTitleMraidAdd) {
    this.rootView = rootView;
    this.btnAdsMraidAction = btnAdsMraidAction;
    this.ivMraidLogo = ivMraidLogo;
    this.tvTitleMraidAdd = tvTitleMraidAdd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMraidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMraidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root rather than the parent. A
    // given parent only supplies layout params for the root, and attaching is done below.
    View root = inflater.inflate(R.layout.list_item_mraid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMraidBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first absent view. For example, if
    // the button is found but the logo is not, the message ends in id/iv_mraid_logo.
    missingId: {
      id = R.id.btn_ads_mraid_action;
      Button btnAdsMraidAction = (Button) rootView.findViewById(id);
      if (btnAdsMraidAction == null) {
        break missingId;
      }

      id = R.id.iv_mraid_logo;
      ImageView ivMraidLogo = (ImageView) rootView.findViewById(id);
      if (ivMraidLogo == null) {
        break missingId;
      }

      id = R.id.tv_title_mraid_add;
      TextView tvTitleMraidAdd = (TextView) rootView.findViewById(id);
      if (tvTitleMraidAdd == null) {
        break missingId;
      }

      return new ListItemMraidBinding((CardView) rootView, btnAdsMraidAction, ivMraidLogo,
          tvTitleMraidAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
