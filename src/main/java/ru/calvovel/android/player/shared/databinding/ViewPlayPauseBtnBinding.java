/*
 * View binding for the play/pause button layout: it inflates a layout or takes an existing root
 * and exposes the root FrameLayout and its image child as fields. It throws when the image child
 * is absent.
 */
package ru.calvovel.android.player.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.player.shared.R;

public final class ViewPlayPauseBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final ImageView imageView;

  private ViewPlayPauseBtnBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundLayout, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayPauseBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayPauseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent, then adds the view by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_play_pause_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayPauseBtnBinding bind(@NonNull View rootView) {
    // The root itself is the background layout, so both fields refer to the same view; a root of
    // another type fails this cast.
    FrameLayout backgroundLayout = (FrameLayout) rootView;

    int id = R.id.image_view;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    // A missing image child throws with the resource name of its ID.
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewPlayPauseBtnBinding((FrameLayout) rootView, backgroundLayout, imageView);
  }
}
