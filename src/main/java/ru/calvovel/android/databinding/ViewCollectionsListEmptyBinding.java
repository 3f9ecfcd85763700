/*
 * Binds view_collections_list_empty, a layout that consists of a single FrameLayout, so no child
 * lookups happen. bind casts the root and stores it both as rootView and as emptyCollectionLayout.
 * The inflate overloads create the tree and call bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ViewCollectionsListEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyCollectionLayout;

  public ViewCollectionsListEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyCollectionLayout) {
    this.rootView = rootView;
    this.emptyCollectionLayout = emptyCollectionLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionsListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionsListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when requested, is done by addView.
    View root = inflater.inflate(R.layout.view_collections_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionsListEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only missing-view case, and it is reported as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException here.
    FrameLayout emptyCollectionLayout = (FrameLayout) rootView;

    return new ViewCollectionsListEmptyBinding((FrameLayout) rootView, emptyCollectionLayout);
  }
}
