/*
 * Gives typed access to the list_item_book_card_drm_info layout: a LinearLayout root and a
 * TextView with id tv_more_about_drm. The inflate overloads create the layout, optionally attach
 * it, and pass it to bind. bind finds that single child or throws naming it.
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

import ru.calvovel.android.R;

public final class ListItemBookCardDrmInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMoreAboutDrm;

  public ListItemBookCardDrmInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMoreAboutDrm) {
    this.rootView = rootView;
    this.tvMoreAboutDrm = tvMoreAboutDrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardDrmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardDrmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_book_card_drm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardDrmInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById also checks rootView itself and every descendant, so the view may be nested
      // at any depth.
      id = R.id.tv_more_about_drm;
      TextView tvMoreAboutDrm = rootView.findViewById(id);
      if (tvMoreAboutDrm == null) {
        break missingId;
      }

      return new ListItemBookCardDrmInfoBinding((LinearLayout) rootView, tvMoreAboutDrm);
    }
    // With only one lookup, this path always reports tv_more_about_drm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
