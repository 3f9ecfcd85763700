/*
 * Binds the reader lists pager layout: an app bar container with a close icon, an AppBarLayout, a
 * TabLayout, a ViewPager and an optional CardView. inflate builds the tree and passes its root to
 * bind, which looks up the required children in order and throws NullPointerException naming the
 * first missing one. The CardView may be absent, and its field is then null. Unlike the other
 * fields, the root is kept as a plain View and never cast, so the root may be of any type.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.R;

public final class FragmentReaderViewpagerBinding implements ViewBinding {
  /**
   * Typed as View and never cast in bind, so any root view type is accepted.
   */
  @NonNull
  public final View rootView;

  /**
   * May be null; callers must check it before use, because bind does not fail when the card is
   * missing.
   */
  @Nullable
  public final CardView cvReaderLists;

  @NonNull
  public final FrameLayout flAppBarContainerReaderLists;

  @NonNull
  public final ImageView ivCloseReaderLists;

  @NonNull
  public final AppBarLayout readerAppbarLayout;

  @NonNull
  public final TabLayout readerListsTabs;

  @NonNull
  public final ViewPager readerListsViewpager;

  /**
   * Refers to the same object as rootView; bind passes rootView for both constructor arguments.
   */
  @NonNull
  public final View rootFragments;

  public FragmentReaderViewpagerBinding(@NonNull View rootView, @Nullable CardView cvReaderLists,
      @NonNull FrameLayout flAppBarContainerReaderLists, @NonNull ImageView ivCloseReaderLists,
      @NonNull AppBarLayout readerAppbarLayout, @NonNull TabLayout readerListsTabs,
      @NonNull ViewPager readerListsViewpager, @NonNull View rootFragments) {
    this.rootView = rootView;
    this.cvReaderLists = cvReaderLists;
    this.flAppBarContainerReaderLists = flAppBarContainerReaderLists;
    this.ivCloseReaderLists = ivCloseReaderLists;
    this.readerAppbarLayout = readerAppbarLayout;
    this.readerListsTabs = readerListsTabs;
    this.readerListsViewpager = readerListsViewpager;
    this.rootFragments = rootFragments;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout parameters, and the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reader_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card view is optional in this layout, so it may be null.
      CardView cvReaderLists = ViewBindings.findChildViewById(rootView, R.ViewIds.cv_reader_lists);

      // The optional card lookup above never touches id, so this is the first assignment; any
      // failure from here on reports one of the five required IDs.
      id = R.ViewIds.fl_app_bar_container_reader_lists;
      FrameLayout flAppBarContainerReaderLists = ViewBindings.findChildViewById(rootView, id);
      if (flAppBarContainerReaderLists == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_reader_lists;
      ImageView ivCloseReaderLists = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReaderLists == null) {
        break missingId;
      }

      id = R.ViewIds.reader_appbar_layout;
      AppBarLayout readerAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerAppbarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.reader_lists_tabs;
      TabLayout readerListsTabs = ViewBindings.findChildViewById(rootView, id);
      if (readerListsTabs == null) {
        break missingId;
      }

      id = R.ViewIds.reader_lists_viewpager;
      ViewPager readerListsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (readerListsViewpager == null) {
        break missingId;
      }

      // rootView is passed twice, filling both rootView and rootFragments with the same view.
      return new FragmentReaderViewpagerBinding(rootView, cvReaderLists,
          flAppBarContainerReaderLists, ivCloseReaderLists, readerAppbarLayout, readerListsTabs,
          readerListsViewpager, rootView);
    }
    // Example: if reader_lists_tabs is absent, id holds R.ViewIds.reader_lists_tabs at the break
    // and the message names it; a missing cv_reader_lists never leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
