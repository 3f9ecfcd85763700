/*
 * Gives typed access to the views of the list_item_bookcard_factoids layout: a ConstraintLayout
 * root holding a Flow, six section containers and thirteen TextViews. Callers either inflate the
 * layout through one of the inflate overloads, which both end in bind, or hand an already inflated
 * view straight to bind. bind looks up every child by id in a fixed order and stops at the first
 * one that is absent, throwing with that view's resource name. Otherwise it builds an instance
 * whose public final fields all point into that one view tree.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemBookcardFactoidsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Flow factoidsFlow;

  @NonNull
  public final LinearLayout llDraft;

  @NonNull
  public final LinearLayout llPodcasts;

  @NonNull
  public final LinearLayout llQuotes;

  /**
   * Typed as ConstraintLayout, unlike the other ll containers, so code that treats it as a
   * LinearLayout will not compile.
   */
  @NonNull
  public final ConstraintLayout llRating;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llSeries;

  @NonNull
  public final TextView tvDraftTitle;

  @NonNull
  public final TextView tvDratSubtitle;

  @NonNull
  public final TextView tvPodcastsSubtitle;

  @NonNull
  public final TextView tvPodcastsTitle;

  @NonNull
  public final TextView tvQuotesSubtitle;

  @NonNull
  public final TextView tvQuotesTitle;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvReviewSubtitle;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvSeriesSubtitle;

  @NonNull
  public final TextView tvSeriesTitle;

  @NonNull
  public final TextView tvUserReview;

  public ListItemBookcardFactoidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow factoidsFlow, @NonNull LinearLayout llDraft, @NonNull LinearLayout llPodcasts,
      @NonNull LinearLayout llQuotes, @NonNull ConstraintLayout llRating,
      @NonNull LinearLayout llReview, @NonNull LinearLayout llSeries,
      @NonNull TextView tvDraftTitle, @NonNull TextView tvDratSubtitle,
      @NonNull TextView tvPodcastsSubtitle, @NonNull TextView tvPodcastsTitle,
      @NonNull TextView tvQuotesSubtitle, @NonNull TextView tvQuotesTitle,
      @NonNull TextView tvRatingCount, @NonNull TextView tvRatingTitle,
      @NonNull TextView tvReviewSubtitle, @NonNull TextView tvReviewTitle,
      @NonNull TextView tvSeriesSubtitle, @NonNull TextView tvSeriesTitle,
      @NonNull TextView tvUserReview) {
    this.rootView = rootView;
    this.factoidsFlow = factoidsFlow;
    this.llDraft = llDraft;
    this.llPodcasts = llPodcasts;
    this.llQuotes = llQuotes;
    this.llRating = llRating;
    this.llReview = llReview;
    this.llSeries = llSeries;
    this.tvDraftTitle = tvDraftTitle;
    this.tvDratSubtitle = tvDratSubtitle;
    this.tvPodcastsSubtitle = tvPodcastsSubtitle;
    this.tvPodcastsTitle = tvPodcastsTitle;
    this.tvQuotesSubtitle = tvQuotesSubtitle;
    this.tvQuotesTitle = tvQuotesTitle;
    this.tvRatingCount = tvRatingCount;
    this.tvRatingTitle = tvRatingTitle;
    this.tvReviewSubtitle = tvReviewSubtitle;
    this.tvReviewTitle = tvReviewTitle;
    this.tvSeriesSubtitle = tvSeriesSubtitle;
    this.tvSeriesTitle = tvSeriesTitle;
    this.tvUserReview = tvUserReview;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the root element have no parent to be resolved
   * against when the view is created.
   */
  @NonNull
  public static ListItemBookcardFactoidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that the root gets LayoutParams of the parent's
   * type; attachToRoot is false, so adding the view to the parent happens below, and only on
   * request.
   */
  @NonNull
  public static ListItemBookcardFactoidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bookcard_factoids, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ListItemBookcardFactoidsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed; the error message is built from that id.
    int id;
    // Every failed null check breaks out past the return, so the throw at the end is reached only
    // when a lookup returned null. The lookups run in the order listed: if factoidsFlow is found
    // and llDraft is not, the message names llDraft even when later views are also missing.
    missingId: {
      id = R.id.factoidsFlow;
      // findChildViewById searches the views below rootView and returns null, rather than
      // throwing, when nothing has the id.
      Flow factoidsFlow = ViewBindings.findChildViewById(rootView, id);
      if (factoidsFlow == null) {
        break missingId;
      }

      id = R.id.llDraft;
      LinearLayout llDraft = ViewBindings.findChildViewById(rootView, id);
      if (llDraft == null) {
        break missingId;
      }

      id = R.id.llPodcasts;
      LinearLayout llPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (llPodcasts == null) {
        break missingId;
      }

      id = R.id.llQuotes;
      LinearLayout llQuotes = ViewBindings.findChildViewById(rootView, id);
      if (llQuotes == null) {
        break missingId;
      }

      id = R.id.llRating;
      ConstraintLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.llReview;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.llSeries;
      LinearLayout llSeries = ViewBindings.findChildViewById(rootView, id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.tvDraftTitle;
      TextView tvDraftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftTitle == null) {
        break missingId;
      }

      id = R.id.tvDratSubtitle;
      TextView tvDratSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDratSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPodcastsSubtitle;
      TextView tvPodcastsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPodcastsTitle;
      TextView tvPodcastsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastsTitle == null) {
        break missingId;
      }

      id = R.id.tvQuotesSubtitle;
      TextView tvQuotesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotesSubtitle == null) {
        break missingId;
      }

      id = R.id.tvQuotesTitle;
      TextView tvQuotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotesTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewSubtitle;
      TextView tvReviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSubtitle == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvSeriesSubtitle;
      TextView tvSeriesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSeriesTitle;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      id = R.id.tvUserReview;
      TextView tvUserReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReview == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has succeeded, so a root of another type gives a
      // ClassCastException here instead of the missing-view error.
      return new ListItemBookcardFactoidsBinding((ConstraintLayout) rootView, factoidsFlow,
          llDraft, llPodcasts, llQuotes, llRating, llReview, llSeries, tvDraftTitle, tvDratSubtitle,
          tvPodcastsSubtitle, tvPodcastsTitle, tvQuotesSubtitle, tvQuotesTitle, tvRatingCount,
          tvRatingTitle, tvReviewSubtitle, tvReviewTitle, tvSeriesSubtitle, tvSeriesTitle,
          tvUserReview);
    }
    // getResourceName gives the package:type/entry form of the id, so the message reads like
    // "Missing required view with ID: <package>:id/llDraft".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller that wants to catch it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
