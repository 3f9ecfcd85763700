/*
 * Binds the load-more error footer layout, a ConstraintLayout root with one MaterialButton. bind
 * looks up the button and throws a NullPointerException naming its ID if it is absent. inflate
 * creates the view, attaches it if asked, and calls bind.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.R;

public final class LoadMoreErrorFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton loadMoreErrorRetryBtn;

  public LoadMoreErrorFooterBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton loadMoreErrorRetryBtn) {
    this.root = root;
    this.loadMoreErrorRetryBtn = loadMoreErrorRetryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadMoreErrorFooterBinding bind(@NonNull View rootView) {
    // Leaves the block when the required child view is missing.
    int id;
    missingId: {
      id = R.id.loadMoreErrorRetryBtn;
      // The button is searched for among the root's children; if rootView is not a ViewGroup,
      // nothing is found and the missing-ID path is taken.
      MaterialButton loadMoreErrorRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreErrorRetryBtn == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a root of the wrong type that still
      // holds the button fails here with ClassCastException.
      return new LoadMoreErrorFooterBinding((ConstraintLayout) rootView, loadMoreErrorRetryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadMoreErrorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreErrorFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.load_more_error_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
