/*
 * Binds the no-connection error layout, whose LinearLayout root is also exposed as
 * llNetworkErrorContainer, together with one retry button. inflate creates the root without
 * attaching it, adds it to the parent only on request and then calls bind. bind needs only the
 * button lookup to succeed.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.R;

public final class ViewNoConnectionErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEditorialDetailsRetry;

  @NonNull
  public final LinearLayout llNetworkErrorContainer;

  public ViewNoConnectionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEditorialDetailsRetry,
      @NonNull LinearLayout llNetworkErrorContainer) {
    this.rootView = rootView;
    this.btnEditorialDetailsRetry = btnEditorialDetailsRetry;
    this.llNetworkErrorContainer = llNetworkErrorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually below means a null parent is allowed only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_no_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoConnectionErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnEditorialDetailsRetry;
      MaterialButton btnEditorialDetailsRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorialDetailsRetry == null) {
        break missingId;
      }

      // The container is the root itself, so rootView and llNetworkErrorContainer are the same
      // LinearLayout. A root of another type throws ClassCastException.
      LinearLayout llNetworkErrorContainer = (LinearLayout) rootView;

      return new ViewNoConnectionErrorBinding((LinearLayout) rootView, btnEditorialDetailsRetry,
          llNetworkErrorContainer);
    }
    // Only the button lookup can break here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
