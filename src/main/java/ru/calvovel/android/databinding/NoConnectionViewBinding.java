/*
 * Binds the no_connection_view layout: a FrameLayout root with a retry MaterialButton, an image
 * and a message TextView. The root is also exposed as errorView. inflate builds the view and
 * passes it to bind. bind looks up the three children by ID in a fixed order and throws on the
 * first one it cannot find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class NoConnectionViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton errorRetryBtn;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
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
    // attachToRoot is false, so bind receives the error view's own root rather than the parent.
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
      // The retry button is checked first. If it is missing, the exception names errorRetryBtn and
      // image is never searched.
      id = R.id.errorRetryBtn;
      MaterialButton errorRetryBtn = rootView.findViewById(id);
      if (errorRetryBtn == null) {
        break missingId;
      }

      // The root is cast between the button and image lookups. A non-FrameLayout root passes the
      // button check, then throws ClassCastException here.
      FrameLayout errorView = (FrameLayout) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      // The same root object fills both the rootView and errorView parameters.
      return new NoConnectionViewBinding((FrameLayout) rootView, errorRetryBtn, errorView, image,
          messageView);
    }
    // id holds the last ID searched, so the message names the child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
