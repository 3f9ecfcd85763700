/*
 * Gives typed references to six views of the custom_notification_layout_large layout, whose root
 * must be a FrameLayout. The inflate overloads create the tree and hand it to bind. bind looks up
 * cover_image, header_container, push_desc, push_more, push_postpone and push_title in that order.
 * It builds the instance only when all six are found and otherwise throws, naming the first
 * missing id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class CustomNotificationLayoutLargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView pushDesc;

  @NonNull
  public final Button pushMore;

  @NonNull
  public final Button pushPostpone;

  @NonNull
  public final TextView pushTitle;

  public CustomNotificationLayoutLargeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coverImage, @NonNull LinearLayout headerContainer,
      @NonNull TextView pushDesc, @NonNull Button pushMore, @NonNull Button pushPostpone,
      @NonNull TextView pushTitle) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.headerContainer = headerContainer;
    this.pushDesc = pushDesc;
    this.pushMore = pushMore;
    this.pushPostpone = pushPostpone;
    this.pushTitle = pushTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent, while the explicit addView below does the attaching. Setting attachToParent to
    // true with a null parent makes that addView throw.
    View root = inflater.inflate(R.layout.custom_notification_layout_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id, which skips
    // the return and lands on the throw. For example, if push_more is absent, the three earlier
    // views are found, the message names push_more, and push_postpone is never searched.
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

      id = R.id.push_more;
      Button pushMore = rootView.findViewById(id);
      if (pushMore == null) {
        break missingId;
      }

      id = R.id.push_postpone;
      Button pushPostpone = rootView.findViewById(id);
      if (pushPostpone == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = rootView.findViewById(id);
      if (pushTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new CustomNotificationLayoutLargeBinding((FrameLayout) rootView, coverImage,
          headerContainer, pushDesc, pushMore, pushPostpone, pushTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
