/*
 * Holds typed references to the views of the book tile list item so callers can reach each one
 * without repeated ID lookups. The inflate overloads build the view tree from the
 * list_item_tile_book layout and pass its root to bind. bind finds each expected child by ID,
 * wraps the two included sub-layouts in their own binding objects, and passes all results to the
 * constructor. If any expected view is absent, bind throws a NullPointerException naming the first
 * missing ID, so an incomplete layout fails at bind time rather than later when a field is used.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.tiles.R;

/**
 * Immutable holder: every field is final and assigned once in the constructor, so a binding always
 * points at the same view instances it was created with.
 */
public final class ListItemTileBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView audioFragmentLoadingProcess;

  @NonNull
  public final MaterialButton buttonBookOffer;

  @NonNull
  public final MaterialButton buttonOpen;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a separate child.
   */
  @NonNull
  public final ConstraintLayout clArtLayout;

  @NonNull
  public final ComposeView cvContentProgress;

  @NonNull
  public final ComposeView cvTypeAndRating;

  @NonNull
  public final ImageView imageTripleDots;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final ImageView imageViewFavorite;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout langContainer;

  /**
   * An included sub-layout, exposed through its own binding rather than as a plain View, so its
   * children are reached through this nested object.
   */
  @NonNull
  public final LayoutLoadingProcessBinding layoutLoadingProcess;

  @NonNull
  public final LinearLayoutCompat layoutMiddlePart;

  /**
   * Same pattern as layoutLoadingProcess: the included view is wrapped by
   * LayoutPriceOfferForAbBinding.bind during this class's bind.
   */
  @NonNull
  public final LayoutPriceOfferForAbBinding layoutPriceOffer;

  @NonNull
  public final LinearLayoutCompat layoutRightPart;

  @NonNull
  public final Space spacerMarketingLabel;

  @NonNull
  public final TextView textViewAgeLimit;

  @NonNull
  public final TextView textViewArtLanguage;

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
  public final TextView textViewReader;

  @NonNull
  public final TextView tvWebtoonChaptersCount;

  /**
   * The parameter order must match the argument order in bind's final call; swapping two
   * parameters of the same type, such as two TextViews, would compile yet bind the wrong views.
   */
  public ListItemTileBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView audioFragmentLoadingProcess, @NonNull MaterialButton buttonBookOffer,
      @NonNull MaterialButton buttonOpen, @NonNull ConstraintLayout clArtLayout,
      @NonNull ComposeView cvContentProgress, @NonNull ComposeView cvTypeAndRating,
      @NonNull ImageView imageTripleDots, @NonNull ImageView imageViewCover,
      @NonNull ImageView imageViewFavorite, @NonNull ImageView ivFlag,
      @NonNull LinearLayout langContainer, @NonNull LayoutLoadingProcessBinding layoutLoadingProcess,
      @NonNull LinearLayoutCompat layoutMiddlePart,
      @NonNull LayoutPriceOfferForAbBinding layoutPriceOffer,
      @NonNull LinearLayoutCompat layoutRightPart, @NonNull Space spacerMarketingLabel,
      @NonNull TextView textViewAgeLimit, @NonNull TextView textViewArtLanguage,
      @NonNull TextView textViewAuthor, @NonNull TextView textViewBiblioStatus,
      @NonNull TextView textViewBookName, @NonNull TextView textViewCoverSeries,
      @NonNull TextView textViewListenCase, @NonNull TextView textViewMarketingLabel,
      @NonNull TextView textViewPodcast, @NonNull TextView textViewPreorder,
      @NonNull TextView textViewPromoInfo, @NonNull TextView textViewReader,
      @NonNull TextView tvWebtoonChaptersCount) {
    this.rootView = rootView;
    this.audioFragmentLoadingProcess = audioFragmentLoadingProcess;
    this.buttonBookOffer = buttonBookOffer;
    this.buttonOpen = buttonOpen;
    this.clArtLayout = clArtLayout;
    this.cvContentProgress = cvContentProgress;
    this.cvTypeAndRating = cvTypeAndRating;
    this.imageTripleDots = imageTripleDots;
    this.imageViewCover = imageViewCover;
    this.imageViewFavorite = imageViewFavorite;
    this.ivFlag = ivFlag;
    this.langContainer = langContainer;
    this.layoutLoadingProcess = layoutLoadingProcess;
    this.layoutMiddlePart = layoutMiddlePart;
    this.layoutPriceOffer = layoutPriceOffer;
    this.layoutRightPart = layoutRightPart;
    this.spacerMarketingLabel = spacerMarketingLabel;
    this.textViewAgeLimit = textViewAgeLimit;
    this.textViewArtLanguage = textViewArtLanguage;
    this.textViewAuthor = textViewAuthor;
    this.textViewBiblioStatus = textViewBiblioStatus;
    this.textViewBookName = textViewBookName;
    this.textViewCoverSeries = textViewCoverSeries;
    this.textViewListenCase = textViewListenCase;
    this.textViewMarketingLabel = textViewMarketingLabel;
    this.textViewPodcast = textViewPodcast;
    this.textViewPreorder = textViewPreorder;
    this.textViewPromoInfo = textViewPromoInfo;
    this.textViewReader = textViewReader;
    this.tvWebtoonChaptersCount = tvWebtoonChaptersCount;
  }

  /**
   * Returns the layout's top view, which the caller adds to the screen or hands to a list adapter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to resolve the root's layout attributes
   * against, and the result is not attached anywhere.
   */
  @NonNull
  public static ListItemTileBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTileBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. The parent is
    // still passed so the root gets layout params suited to it, and attaching is done by hand
    // below so that root stays the inflated layout root, which bind needs.
    View root = inflater.inflate(R.layout.list_item_tile_book, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw after inflation, and after the root was already added to
    // the parent if attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ListItemTileBookBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for use in the error message.
    int id;
    // Each lookup below breaks out of this block on the first null. The construction at the end is
    // reached only when every lookup succeeds; otherwise control falls through to the error
    // report.
    missingId: {
      id = R.id.audioFragmentLoadingProcess;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches, which is what each following check tests.
      ComposeView audioFragmentLoadingProcess = ViewBindings.findChildViewById(rootView, id);
      if (audioFragmentLoadingProcess == null) {
        break missingId;
      }

      id = R.id.buttonBookOffer;
      MaterialButton buttonBookOffer = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookOffer == null) {
        break missingId;
      }

      id = R.id.buttonOpen;
      MaterialButton buttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      // No lookup is made here; the root itself is cast. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, before the remaining IDs are checked.
      ConstraintLayout clArtLayout = (ConstraintLayout) rootView;

      id = R.id.cvContentProgress;
      ComposeView cvContentProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvContentProgress == null) {
        break missingId;
      }

      id = R.id.cvTypeAndRating;
      ComposeView cvTypeAndRating = ViewBindings.findChildViewById(rootView, id);
      if (cvTypeAndRating == null) {
        break missingId;
      }

      id = R.id.imageTripleDots;
      ImageView imageTripleDots = ViewBindings.findChildViewById(rootView, id);
      if (imageTripleDots == null) {
        break missingId;
      }

      id = R.id.imageViewCover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.imageViewFavorite;
      ImageView imageViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavorite == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.langContainer;
      LinearLayout langContainer = ViewBindings.findChildViewById(rootView, id);
      if (langContainer == null) {
        break missingId;
      }

      id = R.id.layoutLoadingProcess;
      // The include is looked up as a plain View because only its nested binding knows the
      // concrete types inside it.
      View layoutLoadingProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingProcess == null) {
        break missingId;
      }
      // The nested bind applies its own required-view checks and can throw its own
      // NullPointerException, which propagates from here uncaught.
      LayoutLoadingProcessBinding binding_layoutLoadingProcess = LayoutLoadingProcessBinding.bind(layoutLoadingProcess);

      id = R.id.layoutMiddlePart;
      LinearLayoutCompat layoutMiddlePart = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddlePart == null) {
        break missingId;
      }

      id = R.id.layoutPriceOffer;
      View layoutPriceOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceOffer == null) {
        break missingId;
      }
      // Like the loading-process include, this can throw from inside the nested bind if the
      // price-offer sub-layout is incomplete.
      LayoutPriceOfferForAbBinding binding_layoutPriceOffer = LayoutPriceOfferForAbBinding.bind(layoutPriceOffer);

      id = R.id.layoutRightPart;
      LinearLayoutCompat layoutRightPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightPart == null) {
        break missingId;
      }

      id = R.id.spacerMarketingLabel;
      Space spacerMarketingLabel = ViewBindings.findChildViewById(rootView, id);
      if (spacerMarketingLabel == null) {
        break missingId;
      }

      id = R.id.textViewAgeLimit;
      TextView textViewAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgeLimit == null) {
        break missingId;
      }

      id = R.id.textViewArtLanguage;
      TextView textViewArtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtLanguage == null) {
        break missingId;
      }

      id = R.id.textViewAuthor;
      TextView textViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthor == null) {
        break missingId;
      }

      id = R.id.textViewBiblioStatus;
      TextView textViewBiblioStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewBiblioStatus == null) {
        break missingId;
      }

      id = R.id.textViewBookName;
      TextView textViewBookName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookName == null) {
        break missingId;
      }

      id = R.id.textViewCoverSeries;
      TextView textViewCoverSeries = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoverSeries == null) {
        break missingId;
      }

      id = R.id.textViewListenCase;
      TextView textViewListenCase = ViewBindings.findChildViewById(rootView, id);
      if (textViewListenCase == null) {
        break missingId;
      }

      id = R.id.textViewMarketingLabel;
      TextView textViewMarketingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMarketingLabel == null) {
        break missingId;
      }

      id = R.id.textViewPodcast;
      TextView textViewPodcast = ViewBindings.findChildViewById(rootView, id);
      if (textViewPodcast == null) {
        break missingId;
      }

      id = R.id.textViewPreorder;
      TextView textViewPreorder = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreorder == null) {
        break missingId;
      }

      id = R.id.textViewPromoInfo;
      TextView textViewPromoInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoInfo == null) {
        break missingId;
      }

      id = R.id.textViewReader;
      TextView textViewReader = ViewBindings.findChildViewById(rootView, id);
      if (textViewReader == null) {
        break missingId;
      }

      id = R.id.tvWebtoonChaptersCount;
      TextView tvWebtoonChaptersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWebtoonChaptersCount == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; it is the same instance already stored
      // as clArtLayout.
      return new ListItemTileBookBinding((ConstraintLayout) rootView, audioFragmentLoadingProcess,
          buttonBookOffer, buttonOpen, clArtLayout, cvContentProgress, cvTypeAndRating,
          imageTripleDots, imageViewCover, imageViewFavorite, ivFlag, langContainer,
          binding_layoutLoadingProcess, layoutMiddlePart, binding_layoutPriceOffer, layoutRightPart,
          spacerMarketingLabel, textViewAgeLimit, textViewArtLanguage, textViewAuthor,
          textViewBiblioStatus, textViewBookName, textViewCoverSeries, textViewListenCase,
          textViewMarketingLabel, textViewPodcast, textViewPreorder, textViewPromoInfo,
          textViewReader, tvWebtoonChaptersCount);
    }
    // Reached only through a break, and id then names the failed lookup. For example, if
    // textViewPodcast is absent, every earlier check passes, id is set to R.id.textViewPodcast,
    // the block is left, and getResourceName turns that number into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; views checked later are never looked up, so fixing
    // one missing view may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
