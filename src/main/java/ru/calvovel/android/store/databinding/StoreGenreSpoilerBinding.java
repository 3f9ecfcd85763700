/*
 * Binds the store_genre_spoiler layout, a FrameLayout containing a ProgressBar and a
 * MaterialButton. Both inflate overloads pass the inflated root to bind, which requires both
 * children and throws a NullPointerException naming the first missing id.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.store.R;

/**
 * A view binding class for the layout R.layout.store_genre_spoiler.
 */
public final class StoreGenreSpoilerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MaterialButton spoilerButton;

  public StoreGenreSpoilerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull MaterialButton spoilerButton) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.spoilerButton = spoilerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreGenreSpoilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreGenreSpoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.store_genre_spoiler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreGenreSpoilerBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      // loadingProgress is checked before spoiler_button, so when both are absent the message
      // names loadingProgress.
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.spoiler_button;
      MaterialButton spoilerButton = rootView.findViewById(id);
      if (spoilerButton == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // non-FrameLayout root would throw ClassCastException.
      return new StoreGenreSpoilerBinding((FrameLayout) rootView, loadingProgress, spoilerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
