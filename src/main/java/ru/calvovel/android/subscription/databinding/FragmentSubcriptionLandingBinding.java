/*
 * Binds the fragment_subcription_landing layout: a FrameLayout root, an included common error
 * layout and a RecyclerView. inflate builds the tree and passes it to bind. bind wraps the include
 * in its own binding and checks each required child in order, throwing on the first one it cannot
 * find.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.databinding.CommonErrorLayoutBinding;
import ru.calvovel.android.subscription.R;

public final class FragmentSubcriptionLandingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding, so the included layout's views are reached through its fields, not through
   * this class.
   */
  @NonNull
  public final CommonErrorLayoutBinding layoutCommonError;

  @NonNull
  public final RecyclerView rvSubscription;

  public FragmentSubcriptionLandingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CommonErrorLayoutBinding layoutCommonError,
      @NonNull RecyclerView rvSubscription) {
    this.rootView = rootView;
    this.container = container;
    this.layoutCommonError = layoutCommonError;
    this.rvSubscription = rvSubscription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcriptionLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcriptionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached below just when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subcription_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcriptionLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root view itself, cast once here; the constructor receives the same view
      // as both rootView and container.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.layoutCommonError;
      View layoutCommonError = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonError == null) {
        break missingId;
      }
      // If binding the include throws, the exception propagates and rv_subscription is never
      // looked up.
      CommonErrorLayoutBinding binding_layoutCommonError = CommonErrorLayoutBinding.bind(layoutCommonError);

      id = R.id.rv_subscription;
      RecyclerView rvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }

      return new FragmentSubcriptionLandingBinding((FrameLayout) rootView, container,
          binding_layoutCommonError, rvSubscription);
    }
    // With layoutCommonError found but rv_subscription absent, id is left at R.id.rv_subscription,
    // so that entry is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
