/*
 * Holds typed references to the views of the custom_notification_layout_large resource: a
 * FrameLayout root with a cover ImageView, a header LinearLayout, two TextViews and two Buttons.
 * Both inflate overloads end in bind, which looks up each child by id and either returns a fully
 * populated binding or throws, so no field is left null. Callers either inflate the layout through
 * this class or pass an already inflated root to bind.
 */
package ru.calvovel.android.firebasepushes.databinding;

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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.firebasepushes.R;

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
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attachment so that bind receives the layout's own root rather
    // than the parent. Attaching is then done by hand, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_notification_layout_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutLargeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the first child not found breaks out of the
    // labeled block with that id still set and the exception names it. Later views are not
    // searched.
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

      id = R.id.push_more;
      Button pushMore = ViewBindings.findChildViewById(rootView, id);
      if (pushMore == null) {
        break missingId;
      }

      id = R.id.push_postpone;
      Button pushPostpone = ViewBindings.findChildViewById(rootView, id);
      if (pushPostpone == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails here with a
      // ClassCastException even when all children are found.
      return new CustomNotificationLayoutLargeBinding((FrameLayout) rootView, coverImage,
          headerContainer, pushDesc, pushMore, pushPostpone, pushTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
