/*
 * Binds the list_item_sequence_with_cover_info layout, whose root is a single Jetpack Compose host
 * view. The holder exposes that same ComposeView as both rootView and sequenceInfoComposeView.
 * Either inflate path ends in bind, which only checks the root for null and casts it.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.bookcard.R;

public final class ListItemSequenceWithCoverInfoBinding implements ViewBinding {

  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView sequenceInfoComposeView;

  public ListItemSequenceWithCoverInfoBinding(
      @NonNull ComposeView rootView,
      @NonNull ComposeView sequenceInfoComposeView
  ) {
    this.rootView = rootView;
    this.sequenceInfoComposeView = sequenceInfoComposeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSequenceWithCoverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSequenceWithCoverInfoBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // The parent only provides layout params during inflation. The view is attached afterwards,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_sequence_with_cover_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSequenceWithCoverInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID: the root is the content view, and a root of another type throws
    // ClassCastException here.
    ComposeView sequenceInfoComposeView = (ComposeView) rootView;

    return new ListItemSequenceWithCoverInfoBinding((ComposeView) rootView,
        sequenceInfoComposeView);
  }
}
