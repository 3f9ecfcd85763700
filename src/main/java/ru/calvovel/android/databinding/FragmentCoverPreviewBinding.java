/*
 * Holds typed references to the two views of fragment_cover_preview, an image view and a
 * MaterialProgressBar in a FrameLayout root. inflate builds the tree, attaches it only when asked,
 * and returns the result of bind. bind checks the image first and the progress bar second, and
 * throws with the resource name of whichever is absent first.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class FragmentCoverPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoverPreviewFragment;

  @NonNull
  public final MaterialProgressBar pbCoverPreviewFragment;

  public FragmentCoverPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCoverPreviewFragment,
      @NonNull MaterialProgressBar pbCoverPreviewFragment) {
    this.rootView = rootView;
    this.ivCoverPreviewFragment = ivCoverPreviewFragment;
    this.pbCoverPreviewFragment = pbCoverPreviewFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView separately means attachToParent true needs a non-null
    // parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_cover_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Because id is overwritten before each search, reaching the code after this block with id
    // equal to R.id.pb_cover_preview_fragment means the image view was found and only the progress
    // bar is absent.
    missingId: {
      id = R.id.iv_cover_preview_fragment;
      AppCompatImageView ivCoverPreviewFragment = rootView.findViewById(id);
      if (ivCoverPreviewFragment == null) {
        break missingId;
      }

      id = R.id.pb_cover_preview_fragment;
      MaterialProgressBar pbCoverPreviewFragment = rootView.findViewById(id);
      if (pbCoverPreviewFragment == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException here.
      return new FragmentCoverPreviewBinding((FrameLayout) rootView, ivCoverPreviewFragment,
          pbCoverPreviewFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
