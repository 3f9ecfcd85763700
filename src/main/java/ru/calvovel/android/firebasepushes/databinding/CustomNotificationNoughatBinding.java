/*
 * Holds typed references to the views of custom_notification_noughat: a LinearLayout root, a cover
 * ImageView, a second ImageView for the cover background, a description TextView and a title
 * TextView stored as pustTitle. bind resolves these four children by id in order and builds the
 * binding, or throws naming the first missing id. Both inflate overloads finish by calling bind.
 */
package ru.calvovel.android.firebasepushes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.firebasepushes.R;

public final class CustomNotificationNoughatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverImageBackground;

  @NonNull
  public final TextView pushDesc;

  /**
   * The field, the constructor parameter and the resource id all use pustTitle or pust_title, so
   * the layout XML must declare that exact id or bind throws.
   */
  @NonNull
  public final TextView pustTitle;

  public CustomNotificationNoughatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView coverImageBackground,
      @NonNull TextView pushDesc, @NonNull TextView pustTitle) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverImageBackground = coverImageBackground;
    this.pushDesc = pushDesc;
    this.pustTitle = pustTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationNoughatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationNoughatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView is called afterwards, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_notification_noughat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationNoughatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_image_background;
      ImageView coverImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (coverImageBackground == null) {
        break missingId;
      }

      id = R.id.push_desc;
      TextView pushDesc = ViewBindings.findChildViewById(rootView, id);
      if (pushDesc == null) {
        break missingId;
      }

      id = R.id.pust_title;
      TextView pustTitle = ViewBindings.findChildViewById(rootView, id);
      if (pustTitle == null) {
        break missingId;
      }

      return new CustomNotificationNoughatBinding((LinearLayout) rootView, coverImage,
          coverImageBackground, pushDesc, pustTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from getResourceName, which gives the full package:type/name form of
    // the id. For example, it ends in id/cover_image_background when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
