/*
 * Binds the reader's variant of the no-connection layout: a FrameLayout root holding a retry
 * button, an image and a message text. The one-argument inflate delegates with no parent and no
 * attachment, and the three-argument form inflates and optionally adds the root. Every path
 * finishes in bind.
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

public final class NoConnectionViewReaderBinding implements ViewBinding {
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

  public NoConnectionViewReaderBinding(@NonNull FrameLayout rootView,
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
  public static NoConnectionViewReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectionViewReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The root is added by hand just below when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.no_connection_view_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectionViewReaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order retry button, image, message, and the first null breaks out of the
    // labelled block with id naming that child. For example, a layout lacking only messageView
    // ends with id equal to R.id.messageView.
    missingId: {
      id = R.id.errorRetryBtn;
      MaterialButton errorRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryBtn == null) {
        break missingId;
      }

      // Reuses the root as errorView, so errorView and rootView are the same object.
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

      return new NoConnectionViewReaderBinding((FrameLayout) rootView, errorRetryBtn, errorView,
          image, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
