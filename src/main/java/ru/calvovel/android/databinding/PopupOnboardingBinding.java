/*
 * Inflates popup_onboarding, a FrameLayout root with a pointer image and an onboarding text view.
 * Both inflate overloads end in bind. bind finds the two children in order and returns a binding
 * only if both exist. Otherwise it throws a NullPointerException naming the first missing id's
 * resource name.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class PopupOnboardingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final TextView tvOnboarding;

  public PopupOnboardingBinding(@NonNull FrameLayout root, @NonNull ImageView pointer,
      @NonNull TextView tvOnboarding) {
    this.root = root;
    this.pointer = pointer;
    this.tvOnboarding = tvOnboarding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a parent provide layout params without attaching. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.popup_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOnboardingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // pointer is checked first, so if both children are missing the error names pointer.
      id = R.id.pointer;
      ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      id = R.id.tv_onboarding;
      TextView tvOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboarding == null) {
        break missingId;
      }

      // bind takes any View, so a root that is not a FrameLayout throws ClassCastException here
      // after both lookups succeed.
      return new PopupOnboardingBinding((FrameLayout) rootView, pointer, tvOnboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
