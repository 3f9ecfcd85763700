/*
 * Holds typed references to the views of custom_notification_layout_small: a LinearLayout root
 * with a cover ImageView, a header LinearLayout, and title and description TextViews. Both inflate
 * overloads end in bind, which finds each child by id and either returns a complete binding or
 * throws, naming the first id it could not find.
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

  /**
   * The constructor takes coverImage before rootView, unlike the field order, so positional
   * callers must follow this parameter order.
   */
  public CustomNotificationLayoutSmallBinding(@NonNull ImageView coverImage,
      @NonNull LinearLayout rootView, @NonNull LinearLayout headerContainer,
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
    // The parent, if given, only supplies layout params during inflation. Attachment is done
    // afterwards with addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.custom_notification_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (cover, header, description, title), and breaking out leaves id
    // set to the failing lookup.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.push_desc;
      TextView pushDesc = ViewBindings.findChildViewById(rootView, id);
      if (pushDesc == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomNotificationLayoutSmallBinding(coverImage, (LinearLayout) rootView,
          headerContainer, pushDesc, pushTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
