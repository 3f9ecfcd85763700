/*
 * Holds typed references to the views of the custom_notification_preonoughat layout, so callers
 * avoid repeated lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * can also be called directly on a view inflated elsewhere. It finds eight child views in a fixed
 * order and builds the binding only when every one is found. A missing view ends the lookup at
 * once with a NullPointerException naming that view's resource, and the root itself must be a
 * RelativeLayout.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/**
 * Every field is final and set once by the constructor. The binding only keeps references, so the
 * views stay owned by their own hierarchy.
 */
public final class CustomNotificationPreonoughatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverImageBackground;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final RelativeLayout pushBackground;

  @NonNull
  public final TextView pushDesc;

  @NonNull
  public final TextView pustTitle;

  @NonNull
  public final TextView timestamp;

  public CustomNotificationPreonoughatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView coverImageBackground,
      @NonNull RelativeLayout headerContainer, @NonNull RelativeLayout iconContainer,
      @NonNull RelativeLayout pushBackground, @NonNull TextView pushDesc,
      @NonNull TextView pustTitle, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverImageBackground = coverImageBackground;
    this.headerContainer = headerContainer;
    this.iconContainer = iconContainer;
    this.pushBackground = pushBackground;
    this.pushDesc = pushDesc;
    this.pustTitle = pustTitle;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationPreonoughatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationPreonoughatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // parent instead of the layout root. parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.custom_notification_preonoughat, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationPreonoughatBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier of the last lookup tried, so after a break it names the view
    // that was missing.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = (ImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_image_background;
      ImageView coverImageBackground = (ImageView) rootView.findViewById(id);
      if (coverImageBackground == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = (RelativeLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = (RelativeLayout) rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.push_background;
      RelativeLayout pushBackground = (RelativeLayout) rootView.findViewById(id);
      if (pushBackground == null) {
        break missingId;
      }

      id = R.id.push_desc;
      TextView pushDesc = (TextView) rootView.findViewById(id);
      if (pushDesc == null) {
        break missingId;
      }

      id = R.id.pust_title;
      TextView pustTitle = (TextView) rootView.findViewById(id);
      if (pustTitle == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the NullPointerException below.
      return new CustomNotificationPreonoughatBinding((RelativeLayout) rootView, coverImage,
          coverImageBackground, headerContainer, iconContainer, pushBackground, pushDesc,
          pustTitle, timestamp);
    }
    // For example, if push_desc is absent, the search breaks with id set to R.id.push_desc, and
    // the message carries that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
