/*
 * Binds the bonus_list_item_second_book_gift layout. Inflate builds the tree and passes its root
 * to bind. Bind looks up two text views, a material button, an image and a card by id, then keeps
 * them, with the root, in final fields. The lookups stop at the first view that is missing and
 * throw an exception naming its id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class BonusListItemSecondBookGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView auxTvSecondBookOfferBanner;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView listItem;

  @NonNull
  public final TextView tvLeftTimeSecondBookOffer;

  public BonusListItemSecondBookGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auxTvSecondBookOfferBanner, @NonNull MaterialButton button,
      @NonNull AppCompatImageView image, @NonNull CardView listItem,
      @NonNull TextView tvLeftTimeSecondBookOffer) {
    this.rootView = rootView;
    this.auxTvSecondBookOfferBanner = auxTvSecondBookOfferBanner;
    this.button = button;
    this.image = image;
    this.listItem = listItem;
    this.tvLeftTimeSecondBookOffer = tvLeftTimeSecondBookOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusListItemSecondBookGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusListItemSecondBookGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the parent supply layout params; the optional addView
    // afterwards is the only attach step.
    View root = inflater.inflate(R.layout.bonus_list_item_second_book_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusListItemSecondBookGiftBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each findViewById, so after a break it still holds the id that came
    // back null. The order of the checks decides which missing view gets reported first.
    missingId: {
      id = R.id.aux_tv_second_book_offer_banner;
      TextView auxTvSecondBookOfferBanner = rootView.findViewById(id);
      if (auxTvSecondBookOfferBanner == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_item;
      // The card is found below the root; it is not the root, which is a LinearLayout.
      CardView listItem = rootView.findViewById(id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.tv_left_time_second_book_offer;
      TextView tvLeftTimeSecondBookOffer = rootView.findViewById(id);
      if (tvLeftTimeSecondBookOffer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException
      // instead of the missing-view error.
      return new BonusListItemSecondBookGiftBinding((LinearLayout) rootView,
          auxTvSecondBookOfferBanner, button, image, listItem, tvLeftTimeSecondBookOffer);
    }
    // For example, if the button is absent, id holds R.id.button, and getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
