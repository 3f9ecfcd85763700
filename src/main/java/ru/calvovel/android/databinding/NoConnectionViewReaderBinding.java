/*
 * Binds the no_connection_view_reader layout. The fields, types and lookup order match
 * NoConnectionViewBinding: a retry button, the FrameLayout root as errorView, an image and a
 * message view. inflate builds the layout and hands it to bind. bind resolves the three children
 * by ID and throws, naming the first missing ID.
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

public final class NoConnectionViewReaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton errorRetryBtn;

  /**
   * Refers to the same FrameLayout as rootView. Nothing is looked up for it.
   */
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
    // The layout differs from no_connection_view, but the same IDs are searched. This layout must
    // define errorRetryBtn, image and messageView.
    View root = inflater.inflate(R.layout.no_connection_view_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectionViewReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button lookup comes first. A missing button is reported before image or messageView is
      // searched.
      id = R.id.errorRetryBtn;
      MaterialButton errorRetryBtn = rootView.findViewById(id);
      if (errorRetryBtn == null) {
        break missingId;
      }

      // The cast runs after the button check. A wrong root type therefore surfaces as
      // ClassCastException only once the button was found.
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

      // The root is passed twice, once as the binding root and once as errorView.
      return new NoConnectionViewReaderBinding((FrameLayout) rootView, errorRetryBtn, errorView,
          image, messageView);
    }
    // The message carries the resource name of the ID whose lookup returned null, resolved through
    // the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
