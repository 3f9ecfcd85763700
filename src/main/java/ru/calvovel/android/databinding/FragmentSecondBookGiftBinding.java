/*
 * Binds the second-book gift screen: its root RelativeLayout, a title text, an offer button and a
 * skip control. inflate inflates the layout and hands the root to bind. bind requires all three
 * child views and throws for the first one that is absent, naming its ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class FragmentSecondBookGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView auxSecondBookGiftLitresTitle;

  @NonNull
  public final MaterialButton getOfferActionBtn;

  /**
   * The skip control is a plain TextView rather than a button class, so only TextView methods are
   * available through this field.
   */
  @NonNull
  public final TextView skipActionBtn;

  public FragmentSecondBookGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView auxSecondBookGiftLitresTitle, @NonNull MaterialButton getOfferActionBtn,
      @NonNull TextView skipActionBtn) {
    this.rootView = rootView;
    this.auxSecondBookGiftLitresTitle = auxSecondBookGiftLitresTitle;
    this.getOfferActionBtn = getOfferActionBtn;
    this.skipActionBtn = skipActionBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBookGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBookGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so that bind receives the root rather than parent;
    // with attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.fragment_second_book_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBookGiftBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it holds the ID of the first
    // missing view in the order title, offer button, skip.
    int id;
    missingId: {
      id = R.id.aux_second_book_gift_litres_title;
      TextView auxSecondBookGiftLitresTitle = (TextView) rootView.findViewById(id);
      if (auxSecondBookGiftLitresTitle == null) {
        break missingId;
      }

      id = R.id.get_offer_action_btn;
      MaterialButton getOfferActionBtn = (MaterialButton) rootView.findViewById(id);
      if (getOfferActionBtn == null) {
        break missingId;
      }

      id = R.id.skip_action_btn;
      TextView skipActionBtn = (TextView) rootView.findViewById(id);
      if (skipActionBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed, so a wrong root
      // type surfaces as a ClassCastException only when every child exists.
      return new FragmentSecondBookGiftBinding((RelativeLayout) rootView,
          auxSecondBookGiftLitresTitle, getOfferActionBtn, skipActionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
