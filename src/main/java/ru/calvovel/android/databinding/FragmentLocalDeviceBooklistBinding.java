/*
 * Binds the fragment_local_device_booklist layout, whose root is a FrameLayout, to nine required
 * descendant views, among them a SwipeRefreshLayout, an AutofitRecyclerView, a
 * MaterialProgressBar, a MaterialButton and several TextViews. Callers get an instance from either
 * inflate overload or from bind on an already inflated root, and every route ends in bind, which
 * resolves each id in a fixed order. The result either holds all nine views or is never created,
 * since the first failed lookup throws a NullPointerException with that id's resource name.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentLocalDeviceBooklistBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnEmpty;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final AutofitRecyclerView rvBooklist;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvMore;

  public FragmentLocalDeviceBooklistBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnEmpty, @NonNull LinearLayout emptyView,
      @NonNull ImageView ivEmpty, @NonNull MaterialProgressBar progress,
      @NonNull AutofitRecyclerView rvBooklist, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.progress = progress;
    this.rvBooklist = rvBooklist;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalDeviceBooklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalDeviceBooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself; a parent,
    // when given, is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_local_device_booklist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalDeviceBooklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id it is about to look up, so a break reports exactly that id. With
      // btn_empty present and iv_empty missing, the message names iv_empty.
      id = R.ViewId.btn_empty;
      MaterialButton btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.ViewId.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewId.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.ViewId.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.ViewId.rv_booklist;
      // The generic lookup returns whatever view has this id. If that view is not an
      // AutofitRecyclerView, this assignment throws ClassCastException rather than the
      // NullPointerException below.
      AutofitRecyclerView rvBooklist = ViewBindings.findChildViewById(rootView, id);
      if (rvBooklist == null) {
        break missingId;
      }

      id = R.ViewId.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewId.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.ViewId.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.ViewId.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. A root that is not a FrameLayout
      // fails the cast here.
      return new FragmentLocalDeviceBooklistBinding((FrameLayout) rootView, btnEmpty, emptyView,
          ivEmpty, progress, rvBooklist, swipeRefreshLayout, tvEmptyDesc, tvEmptyTitle, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
