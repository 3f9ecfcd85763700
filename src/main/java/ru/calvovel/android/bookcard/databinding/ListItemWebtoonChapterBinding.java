/*
 * Holds direct references to the views of the webtoon chapter list-item layout, so callers read
 * fields instead of searching the view tree. Both inflate overloads lead into bind, which looks up
 * each of the ten child views by id and builds the binding only when all of them are present. A
 * single absent view makes bind throw a NullPointerException naming that view's resource, so a
 * layout that drops or renames an id fails at bind time rather than later at first use.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemWebtoonChapterBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which bind casts to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers only guide layout, but they are bound like any other id, so bind fails if either one
   * is missing from the layout.
   */
  @NonNull
  public final Barrier barrierPrices;

  @NonNull
  public final Barrier barrierStatusIcons;

  @NonNull
  public final ImageView ivChapterDownloadStatus;

  @NonNull
  public final TextView tvChapterFreeLabel;

  @NonNull
  public final TextView tvChapterPrice;

  @NonNull
  public final TextView tvChapterReadStatus;

  @NonNull
  public final TextView tvChapterReleaseDate;

  @NonNull
  public final TextView tvChapterSoonInMarketLable;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final View viewBackgroundChapter;

  public ListItemWebtoonChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPrices, @NonNull Barrier barrierStatusIcons,
      @NonNull ImageView ivChapterDownloadStatus, @NonNull TextView tvChapterFreeLabel,
      @NonNull TextView tvChapterPrice, @NonNull TextView tvChapterReadStatus,
      @NonNull TextView tvChapterReleaseDate, @NonNull TextView tvChapterSoonInMarketLable,
      @NonNull TextView tvChapterTitle, @NonNull View viewBackgroundChapter) {
    this.rootView = rootView;
    this.barrierPrices = barrierPrices;
    this.barrierStatusIcons = barrierStatusIcons;
    this.ivChapterDownloadStatus = ivChapterDownloadStatus;
    this.tvChapterFreeLabel = tvChapterFreeLabel;
    this.tvChapterPrice = tvChapterPrice;
    this.tvChapterReadStatus = tvChapterReadStatus;
    this.tvChapterReleaseDate = tvChapterReleaseDate;
    this.tvChapterSoonInMarketLable = tvChapterSoonInMarketLable;
    this.tvChapterTitle = tvChapterTitle;
    this.viewBackgroundChapter = viewBackgroundChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWebtoonChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWebtoonChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match parent without
    // attaching the view yet.
    View root = inflater.inflate(R.layout.list_item_webtoon_chapter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here, so a
      // parent is required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWebtoonChapterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the error code below, carrying the
    // id last assigned; the return inside runs only when all ten lookups succeed. For example, if
    // tvChapterPrice is absent, id holds R.id.tvChapterPrice and the message names that resource.
    missingId: {
      id = R.id.barrierPrices;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when no view has the id.
      Barrier barrierPrices = ViewBindings.findChildViewById(rootView, id);
      if (barrierPrices == null) {
        break missingId;
      }

      id = R.id.barrierStatusIcons;
      Barrier barrierStatusIcons = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatusIcons == null) {
        break missingId;
      }

      id = R.id.ivChapterDownloadStatus;
      ImageView ivChapterDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tvChapterFreeLabel;
      TextView tvChapterFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterFreeLabel == null) {
        break missingId;
      }

      id = R.id.tvChapterPrice;
      TextView tvChapterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterPrice == null) {
        break missingId;
      }

      id = R.id.tvChapterReadStatus;
      TextView tvChapterReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterReadStatus == null) {
        break missingId;
      }

      id = R.id.tvChapterReleaseDate;
      TextView tvChapterReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvChapterSoonInMarketLable;
      TextView tvChapterSoonInMarketLable = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterSoonInMarketLable == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.viewBackgroundChapter;
      View viewBackgroundChapter = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundChapter == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ListItemWebtoonChapterBinding((ConstraintLayout) rootView, barrierPrices,
          barrierStatusIcons, ivChapterDownloadStatus, tvChapterFreeLabel, tvChapterPrice,
          tvChapterReadStatus, tvChapterReleaseDate, tvChapterSoonInMarketLable, tvChapterTitle,
          viewBackgroundChapter);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
