/*
 * Binds a loading view that is inflated straight into a caller-supplied parent. inflate adds the
 * layout's contents to parent and then binds parent itself, so rootView is the parent and loadView
 * is found among its descendants.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.search.R;

public final class MergeSearchLoadingViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout loadView;

  public MergeSearchLoadingViewBinding(@NonNull View rootView, @NonNull FrameLayout loadView) {
    this.rootView = rootView;
    this.loadView = loadView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeSearchLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other inflate methods, parent is required here because the layout is attached to
    // it and it becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.merge_search_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeSearchLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its whole subtree, including any children parent
      // already had.
      id = R.ViewIds.loadView;
      FrameLayout loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      return new MergeSearchLoadingViewBinding(rootView, loadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
