/*
 * Binds the no-content error layout: a LinearLayout root, exposed again as llServerErrorContainer,
 * holding one image. Both inflate forms build the root detached, optionally add it to a parent and
 * then pass it to bind. bind searches only for the image.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.R;

public final class ViewNoContentErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llServerErrorContainer;

  public ViewNoContentErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llServerErrorContainer) {
    this.rootView = rootView;
    this.image = image;
    this.llServerErrorContainer = llServerErrorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoContentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoContentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent just below, which fails if parent is
    // null.
    View root = inflater.inflate(R.layout.view_no_content_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoContentErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast instead of searched, so this field and rootView share one object. A non-LinearLayout
      // root throws ClassCastException.
      LinearLayout llServerErrorContainer = (LinearLayout) rootView;

      return new ViewNoContentErrorBinding((LinearLayout) rootView, image, llServerErrorContainer);
    }
    // Only the image lookup can reach this line, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
