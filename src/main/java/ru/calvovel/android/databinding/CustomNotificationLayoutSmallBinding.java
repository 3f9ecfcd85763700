/*
 * Gives typed references to four views of the custom_notification_layout_small layout, whose root
 * must be a LinearLayout. The inflate overloads create the tree first and then call bind. bind
 * looks up cover_image, header_container, push_desc and push_title in that order and constructs
 * the instance only when all four are found.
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
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class CustomNotificationLayoutSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView pushDesc;

  @NonNull
  public final TextView pushTitle;

  public CustomNotificationLayoutSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage, @NonNull LinearLayout headerContainer,
      @NonNull TextView pushDesc, @NonNull TextView pushTitle) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.headerContainer = headerContainer;
    this.pushDesc = pushDesc;
    this.pushTitle = pushTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the inflater derive the root's layout
    // params from parent. Attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_notification_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding that id, so the message names the first absent view
    // and later ids are not checked.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.push_desc;
      TextView pushDesc = rootView.findViewById(id);
      if (pushDesc == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = rootView.findViewById(id);
      if (pushTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has a different type.
      return new CustomNotificationLayoutSmallBinding((LinearLayout) rootView, coverImage,
          headerContainer, pushDesc, pushTitle);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
