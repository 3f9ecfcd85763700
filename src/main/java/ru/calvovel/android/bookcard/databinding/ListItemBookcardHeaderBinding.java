/*
 * Gives typed access to the list_item_bookcard_header layout: a ConstraintLayout root holding a
 * background image, a rounded-top frame, a tab strip with its container, a cover ViewPager2 and a
 * plain View. The inflate overloads create the view and pass it to bind. bind looks up each child
 * by id in order and throws on the first one that is missing. The root is exposed twice, as
 * rootView and as listItemShimmerBookCardHeaderRoot, which are the same object.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.bookcard.R;

public final class ListItemBookcardHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutRoundedTopBg;

  @NonNull
  public final ImageView imageViewHeaderBackground;

  /**
   * Same object as rootView; bind fills it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout listItemShimmerBookCardHeaderRoot;

  @NonNull
  public final TabLayout tabLayoutBookCardType;

  @NonNull
  public final FrameLayout tabLayoutBookCardTypeContainer;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted.
   */
  @NonNull
  public final View topInsetsView;

  @NonNull
  public final ViewPager2 viewPagerBookCover;

  public ListItemBookcardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutRoundedTopBg, @NonNull ImageView imageViewHeaderBackground,
      @NonNull ConstraintLayout listItemShimmerBookCardHeaderRoot,
      @NonNull TabLayout tabLayoutBookCardType,
      @NonNull FrameLayout tabLayoutBookCardTypeContainer, @NonNull View topInsetsView,
      @NonNull ViewPager2 viewPagerBookCover) {
    this.rootView = rootView;
    this.frameLayoutRoundedTopBg = frameLayoutRoundedTopBg;
    this.imageViewHeaderBackground = imageViewHeaderBackground;
    this.listItemShimmerBookCardHeaderRoot = listItemShimmerBookCardHeaderRoot;
    this.tabLayoutBookCardType = tabLayoutBookCardType;
    this.tabLayoutBookCardTypeContainer = tabLayoutBookCardTypeContainer;
    this.topInsetsView = topInsetsView;
    this.viewPagerBookCover = viewPagerBookCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookcardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it; the inflater
   * gets the parent only to build matching LayoutParams and does not attach the view itself.
   */
  @NonNull
  public static ListItemBookcardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bookcard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookcardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block to the throw below, and id still holds the lookup
    // that failed, so the error names the first missing view in this order.
    missingId: {
      id = R.id.frameLayoutRoundedTopBg;
      FrameLayout frameLayoutRoundedTopBg = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRoundedTopBg == null) {
        break missingId;
      }

      id = R.id.imageViewHeaderBackground;
      ImageView imageViewHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeaderBackground == null) {
        break missingId;
      }

      // No lookup or null check here. This cast sits between the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before the tab and pager lookups run.
      ConstraintLayout listItemShimmerBookCardHeaderRoot = (ConstraintLayout) rootView;

      id = R.id.tabLayoutBookCardType;
      TabLayout tabLayoutBookCardType = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBookCardType == null) {
        break missingId;
      }

      id = R.id.tabLayoutBookCardTypeContainer;
      FrameLayout tabLayoutBookCardTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBookCardTypeContainer == null) {
        break missingId;
      }

      id = R.id.topInsetsView;
      View topInsetsView = ViewBindings.findChildViewById(rootView, id);
      if (topInsetsView == null) {
        break missingId;
      }

      id = R.id.viewPagerBookCover;
      ViewPager2 viewPagerBookCover = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBookCover == null) {
        break missingId;
      }

      return new ListItemBookcardHeaderBinding((ConstraintLayout) rootView,
          frameLayoutRoundedTopBg, imageViewHeaderBackground, listItemShimmerBookCardHeaderRoot,
          tabLayoutBookCardType, tabLayoutBookCardTypeContainer, topInsetsView, viewPagerBookCover);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
