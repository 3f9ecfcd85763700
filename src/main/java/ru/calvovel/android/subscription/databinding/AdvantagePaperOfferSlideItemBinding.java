/*
 * Wraps the paper offer advantage slide item layout, a card with a MaterialButton, a cover image,
 * a title and a subtitle. The inflate overloads build the view tree from the layout resource,
 * optionally add it to a parent, and hand the root to bind. bind resolves the four children by id
 * in a fixed order. It either constructs the binding or throws, naming the first id it could not
 * find.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class AdvantagePaperOfferSlideItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * This button is the only member that sets this layout apart from the accent slide item, and
   * bind looks it up first.
   */
  @NonNull
  public final MaterialButton buttonSubscriptionPaperOffer;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Assigns the views as passed; nothing here checks that they belong to the same tree.
   */
  public AdvantagePaperOfferSlideItemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonSubscriptionPaperOffer, @NonNull ImageView imageViewCover,
      @NonNull TextView textViewSubTitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSubscriptionPaperOffer = buttonSubscriptionPaperOffer;
    this.imageViewCover = imageViewCover;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvantagePaperOfferSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; inflating unattached keeps the parent's layout
   * params on the root before it is added.
   */
  @NonNull
  public static AdvantagePaperOfferSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advantage_paper_offer_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvantagePaperOfferSlideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the button is checked first, a layout missing both the button and the cover
      // reports the button id.
      id = R.id.buttonSubscriptionPaperOffer;
      MaterialButton buttonSubscriptionPaperOffer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionPaperOffer == null) {
        break missingId;
      }

      id = R.id.imageViewCover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout root is of another
      // type.
      return new AdvantagePaperOfferSlideItemBinding((CardView) rootView,
          buttonSubscriptionPaperOffer, imageViewCover, textViewSubTitle, textViewTitle);
    }
    // Resolves id to its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
