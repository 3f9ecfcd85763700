/*
 * Wraps the no-connection layout, whose root is a FrameLayout, in a binding that exposes its retry
 * button, image and message text. Callers either inflate the layout, optionally adding it to a
 * parent, or bind an existing view. Both paths end in bind, which resolves each child by id and
 * throws if one is absent.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.R;

public final class NoConnectionViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton errorRetryBtn;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageView;

  public NoConnectionViewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton errorRetryBtn, @NonNull FrameLayout errorView,
      @NonNull ImageView image, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.errorRetryBtn = errorRetryBtn;
    this.errorView = errorView;
    this.image = image;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size layout params from the parent without
    // attaching it. Attaching is done below only on request, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.no_connection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorRetryBtn;
      MaterialButton errorRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryBtn == null) {
        break missingId;
      }

      // The container field is the root itself, not a child lookup, so a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout errorView = (FrameLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new NoConnectionViewBinding((FrameLayout) rootView, errorRetryBtn, errorView, image,
          messageView);
    }
    // id still holds the last id tried, so the message names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
