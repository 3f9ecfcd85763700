/*
 * Gives typed references to four views of the custom_notification_noughat layout, whose root must
 * be a LinearLayout. The inflate overloads create the tree and delegate to bind. bind finds
 * cover_image, cover_image_background, push_desc and pust_title in that order and returns the
 * instance only if none of them is missing.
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
   * Filled from the id pust_title, so the layout must use that exact id or bind throws.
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
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // attaching it. The following addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_notification_noughat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationNoughatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out with id set to the failing lookup. For example, if cover_image
    // exists but cover_image_background does not, the exception names cover_image_background and
    // push_desc is never searched.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_image_background;
      ImageView coverImageBackground = rootView.findViewById(id);
      if (coverImageBackground == null) {
        break missingId;
      }

      id = R.id.push_desc;
      TextView pushDesc = rootView.findViewById(id);
      if (pushDesc == null) {
        break missingId;
      }

      id = R.id.pust_title;
      TextView pustTitle = rootView.findViewById(id);
      if (pustTitle == null) {
        break missingId;
      }

      return new CustomNotificationNoughatBinding((LinearLayout) rootView, coverImage,
          coverImageBackground, pushDesc, pustTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
