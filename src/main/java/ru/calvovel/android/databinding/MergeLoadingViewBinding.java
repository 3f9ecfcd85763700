/*
 * Binds the merge_loading_view layout, whose views are added straight into a caller-supplied
 * parent. The parent then becomes this binding's root. inflate requires that parent, inflates into
 * it and binds against it. bind finds the loadView FrameLayout there and throws if it is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class MergeLoadingViewBinding implements ViewBinding {
  /**
   * This is typed as a plain View because the root is whatever parent the caller passed, not a
   * view from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout loadView;

  public MergeLoadingViewBinding(@NonNull View rootView, @NonNull FrameLayout loadView) {
    this.rootView = rootView;
    this.loadView = loadView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws before inflation if parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent. That is why bind is given
    // parent and not the inflate result.
    inflater.inflate(R.layout.merge_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadView;
      FrameLayout loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type can serve as the root.
      return new MergeLoadingViewBinding(rootView, loadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
