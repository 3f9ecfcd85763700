/*
 * Binds the loading view layout, a FrameLayout root that is also exposed as loadView and holds one
 * ProgressBar. FragmentWebViewBinding calls bind directly on its nested loading view, and inflate
 * here calls it too. On either path a missing progressBar surfaces as a NullPointerException.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout loadView;

  @NonNull
  public final ProgressBar progressBar;

  public LoadingViewBinding(@NonNull FrameLayout root, @NonNull FrameLayout loadView,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.loadView = loadView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block when the required child view is missing.
    int id;
    missingId: {
      // loadView is the root itself; the cast runs before the lookup, so a root that is not a
      // FrameLayout fails with ClassCastException before the progress bar is checked.
      FrameLayout loadView = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingViewBinding((FrameLayout) rootView, loadView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
