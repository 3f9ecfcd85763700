/*
 * Wraps the fragment_url_payment_web_view layout: a FrameLayout root with an included loading
 * view, a progress bar and a FrameLayout container. bind finds each child by id, wraps the
 * included view in its own LoadingViewBinding, and constructs the holder. A missing child ends in
 * a NullPointerException that names its id.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;
import ru.calvovel.android.commons.databinding.LoadingViewBinding;

public final class FragmentUrlPaymentWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not a plain view but the nested binding of the included loading layout; its root is the view
   * found under R.id.loadView.
   */
  @NonNull
  public final LoadingViewBinding loadView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webViewContainer;

  public FragmentUrlPaymentWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingViewBinding loadView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.progressBar = progressBar;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_url_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlPaymentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadView;
      // Looked up as a plain View, because only its presence is checked here before it is handed
      // to the nested binding.
      View loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }
      // The nested bind runs right after the presence check and before the remaining lookups, so
      // the loading layout's views are resolved from its own root.
      LoadingViewBinding binding_loadView = LoadingViewBinding.bind(loadView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new FragmentUrlPaymentWebViewBinding((FrameLayout) rootView, binding_loadView,
          progressBar, webViewContainer);
    }
    // id still holds the last id assigned, which is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
