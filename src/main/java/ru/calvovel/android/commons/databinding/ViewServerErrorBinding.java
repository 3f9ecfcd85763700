/*
 * Binds the server-error layout, a LinearLayout root that is also llServerErrorContainer, holding
 * a retry button and an image. Inflation builds the root without attaching it, adds it to a parent
 * on request, then hands it to bind. bind looks up the button and then the image, and throws on
 * the first one absent.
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

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.R;

public final class ViewServerErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEditorialDetailsRetry;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llServerErrorContainer;

  public ViewServerErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEditorialDetailsRetry, @NonNull ImageView image,
      @NonNull LinearLayout llServerErrorContainer) {
    this.rootView = rootView;
    this.btnEditorialDetailsRetry = btnEditorialDetailsRetry;
    this.image = image;
    this.llServerErrorContainer = llServerErrorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the explicit addView below is the only
    // attach step. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.view_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServerErrorBinding bind(@NonNull View rootView) {
    int id;
    // If the button is found but the image is not, the break leaves id at R.id.image, which is the
    // name reported below.
    missingId: {
      id = R.id.btnEditorialDetailsRetry;
      MaterialButton btnEditorialDetailsRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorialDetailsRetry == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The container is taken from the root by cast only after both child lookups succeed. A
      // wrong root type therefore surfaces as ClassCastException only once the children are found.
      LinearLayout llServerErrorContainer = (LinearLayout) rootView;

      return new ViewServerErrorBinding((LinearLayout) rootView, btnEditorialDetailsRetry, image,
          llServerErrorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
