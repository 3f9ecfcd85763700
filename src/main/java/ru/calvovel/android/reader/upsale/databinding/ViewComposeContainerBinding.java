/*
 * Binds the view_compose_container layout, whose only view is a ComposeView root. Inflate creates
 * it and bind casts it, giving callers a host into which Compose content can be set.
 */
package ru.calvovel.android.reader.upsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.reader.upsale.R;

public final class ViewComposeContainerBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  public ViewComposeContainerBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComposeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComposeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below when requested, and a null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.view_compose_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComposeContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root is stopped above; a root that is not a ComposeView throws ClassCastException
    // here.
    return new ViewComposeContainerBinding((ComposeView) rootView);
  }
}
