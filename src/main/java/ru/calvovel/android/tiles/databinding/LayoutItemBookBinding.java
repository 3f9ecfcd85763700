/*
 * Wraps the views of the book list item layout in typed, non-null fields so callers need no id
 * lookups of their own. Both inflate overloads build the view tree from R.layout.layout_item_book
 * and end in bind. bind checks every required child id in a fixed order and fails on the first one
 * that is absent. The child layouts for content progress, loading, price offer and the two rating
 * rows are handed to their own binding classes, so a check failing inside one of them also fails
 * the whole bind.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.tiles.R;

/**
 * Instances are meant to come from bind or inflate, which check every view first; the fields are
 * final, so a binding keeps pointing at one view tree for its whole life.
 */
public final class LayoutItemBookBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the view that gets added to a parent or
   * list.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBookOffer;

  @NonNull
  public final MaterialButton buttonOpen;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind takes it from the root
   * instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clArtLayout;

  @NonNull
  public final ImageView imageTripleDots;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final ImageView imageViewFavorite;

  @NonNull
  public final ImageView ivArtPrimaryType;

  /**
   * Child binding for an included layout; its own fields reach the views inside that layout.
   */
  @NonNull
  public final LayoutContentProgressBinding layoutContentProgress;

  @NonNull
  public final LayoutLoadingProcessBinding layoutLoadingProcess;

  @NonNull
  public final LinearLayoutCompat layoutMiddlePart;

  @NonNull
  public final LayoutPriceOfferBinding layoutPriceOffer;

  @NonNull
  public final LayoutRaitingBinding layoutRaiting;

  /**
   * A second LayoutRaitingBinding over a different view tree, found by R.id.layoutRaiting2, so the
   * two rating rows can be filled independently.
   */
  @NonNull
  public final LayoutRaitingBinding layoutRaiting2;

  @NonNull
  public final LinearLayoutCompat layoutRightPart;

  @NonNull
  public final Space spacerMarketingLabel;

  @NonNull
  public final TextView textViewAgeLimit;

  @NonNull
  public final TextView textViewAuthor;

  @NonNull
  public final TextView textViewBiblioStatus;

  @NonNull
  public final TextView textViewBookName;

  @NonNull
  public final TextView textViewCoverSeries;

  @NonNull
  public final TextView textViewListenCase;

  @NonNull
  public final TextView textViewMarketingLabel;

  @NonNull
  public final TextView textViewPodcast;

  @NonNull
  public final TextView textViewPreorder;

  @NonNull
  public final TextView textViewPromoInfo;

  @NonNull
  public final TextView tvArtSecondaryType;

  @NonNull
  public final TextView tvWebtoonChaptersCount;

  /**
   * Only stores its arguments and checks nothing, so a caller using it directly must supply views
   * from a matching tree; bind is the path that verifies them.
   */
  public LayoutItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBookOffer, @NonNull MaterialButton buttonOpen,
      @NonNull ConstraintLayout clArtLayout, @NonNull ImageView imageTripleDots,
      @NonNull ImageView imageViewCover, @NonNull ImageView imageViewFavorite,
      @NonNull ImageView ivArtPrimaryType, @NonNull LayoutContentProgressBinding layoutContentProgress,
      @NonNull LayoutLoadingProcessBinding layoutLoadingProcess,
      @NonNull LinearLayoutCompat layoutMiddlePart, @NonNull LayoutPriceOfferBinding layoutPriceOffer,
      @NonNull LayoutRaitingBinding layoutRaiting, @NonNull LayoutRaitingBinding layoutRaiting2,
      @NonNull LinearLayoutCompat layoutRightPart, @NonNull Space spacerMarketingLabel,
      @NonNull TextView textViewAgeLimit, @NonNull TextView textViewAuthor,
      @NonNull TextView textViewBiblioStatus, @NonNull TextView textViewBookName,
      @NonNull TextView textViewCoverSeries, @NonNull TextView textViewListenCase,
      @NonNull TextView textViewMarketingLabel, @NonNull TextView textViewPodcast,
      @NonNull TextView textViewPreorder, @NonNull TextView textViewPromoInfo,
      @NonNull TextView tvArtSecondaryType, @NonNull TextView tvWebtoonChaptersCount) {
    this.rootView = rootView;
    this.buttonBookOffer = buttonBookOffer;
    this.buttonOpen = buttonOpen;
    this.clArtLayout = clArtLayout;
    this.imageTripleDots = imageTripleDots;
    this.imageViewCover = imageViewCover;
    this.imageViewFavorite = imageViewFavorite;
    this.ivArtPrimaryType = ivArtPrimaryType;
    this.layoutContentProgress = layoutContentProgress;
    this.layoutLoadingProcess = layoutLoadingProcess;
    this.layoutMiddlePart = layoutMiddlePart;
    this.layoutPriceOffer = layoutPriceOffer;
    this.layoutRaiting = layoutRaiting;
    this.layoutRaiting2 = layoutRaiting2;
    this.layoutRightPart = layoutRightPart;
    this.spacerMarketingLabel = spacerMarketingLabel;
    this.textViewAgeLimit = textViewAgeLimit;
    this.textViewAuthor = textViewAuthor;
    this.textViewBiblioStatus = textViewBiblioStatus;
    this.textViewBookName = textViewBookName;
    this.textViewCoverSeries = textViewCoverSeries;
    this.textViewListenCase = textViewListenCase;
    this.textViewMarketingLabel = textViewMarketingLabel;
    this.textViewPodcast = textViewPodcast;
    this.textViewPreorder = textViewPreorder;
    this.textViewPromoInfo = textViewPromoInfo;
    this.tvArtSecondaryType = tvArtSecondaryType;
    this.tvWebtoonChaptersCount = tvWebtoonChaptersCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped until the caller adds the view somewhere.
   */
  @NonNull
  public static LayoutItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the next step so that the value returned here is always the item root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_item_book, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs the same way whether or not the root was just added to a parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; a view of the wrong type instead
   * fails its cast with ClassCastException.
   */
  @NonNull
  public static LayoutItemBookBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // Any break leaves this block and falls through to the error code after it; only a full set of
    // views reaches the return inside.
    missingId: {
      id = R.id.buttonBookOffer;
      MaterialButton buttonBookOffer = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonBookOffer == null) {
        break missingId;
      }

      id = R.id.buttonOpen;
      MaterialButton buttonOpen = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this cast fails with ClassCastException when the
      // root is not a ConstraintLayout, even if every id is present.
      ConstraintLayout clArtLayout = (ConstraintLayout) rootView;

      id = R.id.imageTripleDots;
      ImageView imageTripleDots = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTripleDots == null) {
        break missingId;
      }

      id = R.id.imageViewCover;
      ImageView imageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.imageViewFavorite;
      ImageView imageViewFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavorite == null) {
        break missingId;
      }

      id = R.id.ivArtPrimaryType;
      ImageView ivArtPrimaryType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArtPrimaryType == null) {
        break missingId;
      }

      id = R.id.layoutContentProgress;
      // Only the root of the included layout is found here; its inner views are checked next by
      // the child binding.
      View layoutContentProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProgress == null) {
        break missingId;
      }
      // The child bind can throw its own NullPointerException naming an id inside the included
      // layout, which stops this bind as well.
      LayoutContentProgressBinding binding_layoutContentProgress = LayoutContentProgressBinding.bind(layoutContentProgress);

      id = R.id.layoutLoadingProcess;
      View layoutLoadingProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingProcess == null) {
        break missingId;
      }
      LayoutLoadingProcessBinding binding_layoutLoadingProcess = LayoutLoadingProcessBinding.bind(layoutLoadingProcess);

      id = R.id.layoutMiddlePart;
      LinearLayoutCompat layoutMiddlePart = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddlePart == null) {
        break missingId;
      }

      id = R.id.layoutPriceOffer;
      View layoutPriceOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceOffer == null) {
        break missingId;
      }
      LayoutPriceOfferBinding binding_layoutPriceOffer = LayoutPriceOfferBinding.bind(layoutPriceOffer);

      id = R.id.layoutRaiting;
      View layoutRaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutRaiting == null) {
        break missingId;
      }
      LayoutRaitingBinding binding_layoutRaiting = LayoutRaitingBinding.bind(layoutRaiting);

      id = R.id.layoutRaiting2;
      // Same child layout type as layoutRaiting, found under a second id, so two independent
      // bindings are created.
      View layoutRaiting2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRaiting2 == null) {
        break missingId;
      }
      LayoutRaitingBinding binding_layoutRaiting2 = LayoutRaitingBinding.bind(layoutRaiting2);

      id = R.id.layoutRightPart;
      LinearLayoutCompat layoutRightPart = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutRightPart == null) {
        break missingId;
      }

      id = R.id.spacerMarketingLabel;
      Space spacerMarketingLabel = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacerMarketingLabel == null) {
        break missingId;
      }

      id = R.id.textViewAgeLimit;
      TextView textViewAgeLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAgeLimit == null) {
        break missingId;
      }

      id = R.id.textViewAuthor;
      TextView textViewAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthor == null) {
        break missingId;
      }

      id = R.id.textViewBiblioStatus;
      TextView textViewBiblioStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBiblioStatus == null) {
        break missingId;
      }

      id = R.id.textViewBookName;
      TextView textViewBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBookName == null) {
        break missingId;
      }

      id = R.id.textViewCoverSeries;
      TextView textViewCoverSeries = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCoverSeries == null) {
        break missingId;
      }

      id = R.id.textViewListenCase;
      TextView textViewListenCase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewListenCase == null) {
        break missingId;
      }

      id = R.id.textViewMarketingLabel;
      TextView textViewMarketingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMarketingLabel == null) {
        break missingId;
      }

      id = R.id.textViewPodcast;
      TextView textViewPodcast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPodcast == null) {
        break missingId;
      }

      id = R.id.textViewPreorder;
      TextView textViewPreorder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPreorder == null) {
        break missingId;
      }

      id = R.id.textViewPromoInfo;
      TextView textViewPromoInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoInfo == null) {
        break missingId;
      }

      id = R.id.tvArtSecondaryType;
      TextView tvArtSecondaryType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtSecondaryType == null) {
        break missingId;
      }

      id = R.id.tvWebtoonChaptersCount;
      TextView tvWebtoonChaptersCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebtoonChaptersCount == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root is cast again for the rootView
      // field and is the same object as clArtLayout.
      return new LayoutItemBookBinding((ConstraintLayout) rootView, buttonBookOffer, buttonOpen,
          clArtLayout, imageTripleDots, imageViewCover, imageViewFavorite, ivArtPrimaryType,
          binding_layoutContentProgress, binding_layoutLoadingProcess, layoutMiddlePart,
          binding_layoutPriceOffer, binding_layoutRaiting, binding_layoutRaiting2,
          layoutRightPart, spacerMarketingLabel, textViewAgeLimit, textViewAuthor,
          textViewBiblioStatus, textViewBookName, textViewCoverSeries, textViewListenCase,
          textViewMarketingLabel, textViewPodcast, textViewPreorder, textViewPromoInfo,
          tvArtSecondaryType, tvWebtoonChaptersCount);
    }
    // Converts the failing id into its full resource name; for example, if buttonBookOffer exists
    // but buttonOpen does not, id still holds R.id.buttonOpen and the message ends with the
    // package name followed by ":id/buttonOpen".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a binding that is returned always has all its fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
