/*
 * Binds the book card's server-error view, exposing its retry button, image and container. The
 * inflate overloads lead into bind, which requires the button and image as descendants of the root
 * and throws a NullPointerException naming the first one missing. The container is not looked up,
 * because it is the root itself.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.bookcard.R;

public final class ViewBookCardServerErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, held under a second name for callers that refer to the container.
   */
  @NonNull
  public final LinearLayout llServerErrorContainer;

  public ViewBookCardServerErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRetry, @NonNull ImageView image,
      @NonNull LinearLayout llServerErrorContainer) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.image = image;
    this.llServerErrorContainer = llServerErrorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookCardServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookCardServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, is done by addView,
    // so a null parent works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.view_book_card_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookCardServerErrorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed for the container because it is the root view, so it cannot be
      // missing; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llServerErrorContainer = (LinearLayout) rootView;

      return new ViewBookCardServerErrorBinding((LinearLayout) rootView, btnRetry, image,
          llServerErrorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
