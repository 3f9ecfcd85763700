/*
 * Gives typed access to the fragment_3ds layout: a FrameLayout root containing a loading
 * FrameLayout, a progress bar and a WebView. inflate inflates the layout and hands it to bind.
 * bind checks the three children in order and builds the holder, or throws with the resource name
 * of the first one missing.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;

public final class Fragment3dsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Field names are camelCase while some ids use underscores: bind maps R.id.load_view to loadView
   * and R.id.progress_bar to progressBar.
   */
  @NonNull
  public final FrameLayout loadView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public Fragment3dsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment3dsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment3dsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and jumps to the error code below, with id still
    // holding the id of the failed lookup.
    missingId: {
      id = R.id.load_view;
      FrameLayout loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast requires the root to be a
      // FrameLayout.
      return new Fragment3dsBinding((FrameLayout) rootView, loadView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
