/*
 * Builds a binding for the dialog_belverex_promo_purchase layout, with a FrameLayout root and
 * eight required children. Inflation goes through bind, which looks the children up in declaration
 * order: the two buttons, the two images, then the four text views. Every lookup must succeed for
 * the constructor to run. Otherwise the method throws a NullPointerException naming the first
 * absent view, and no later lookup is attempted.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

/**
 * Binds the views of R.layout.dialog_belverex_promo_purchase: two MaterialButtons, two ImageViews
 * and four TextViews under a FrameLayout root.
 */
public final class DialogBelverexPromoPurchaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPromoBelverexPaymentCard;

  @NonNull
  public final MaterialButton btnPromoBelverexPaymentGooglePlay;

  @NonNull
  public final ImageView ivPromoBelverexCheckbox;

  @NonNull
  public final ImageView ivPromoBelverexClose;

  @NonNull
  public final TextView tvPromoBelverexLabel;

  @NonNull
  public final TextView tvPromoBelverexNextPeriodPrice;

  @NonNull
  public final TextView tvPromoBelverexPolicyText;

  @NonNull
  public final TextView tvPromoBelverexTitle;

  /**
   * Takes every view as an argument and stores it unchanged, with no lookups. Passing views that
   * belong to different layouts is not detected.
   */
  public DialogBelverexPromoPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnPromoBelverexPaymentCard,
      @NonNull MaterialButton btnPromoBelverexPaymentGooglePlay,
      @NonNull ImageView ivPromoBelverexCheckbox, @NonNull ImageView ivPromoBelverexClose,
      @NonNull TextView tvPromoBelverexLabel, @NonNull TextView tvPromoBelverexNextPeriodPrice,
      @NonNull TextView tvPromoBelverexPolicyText, @NonNull TextView tvPromoBelverexTitle) {
    this.rootView = rootView;
    this.btnPromoBelverexPaymentCard = btnPromoBelverexPaymentCard;
    this.btnPromoBelverexPaymentGooglePlay = btnPromoBelverexPaymentGooglePlay;
    this.ivPromoBelverexCheckbox = ivPromoBelverexCheckbox;
    this.ivPromoBelverexClose = ivPromoBelverexClose;
    this.tvPromoBelverexLabel = tvPromoBelverexLabel;
    this.tvPromoBelverexNextPeriodPrice = tvPromoBelverexNextPeriodPrice;
    this.tvPromoBelverexPolicyText = tvPromoBelverexPolicyText;
    this.tvPromoBelverexTitle = tvPromoBelverexTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBelverexPromoPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: parent is null and attachToParent is false, which skips the addView
    // branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBelverexPromoPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_belverex_promo_purchase, parent, false);
    // Attaching after inflation adds root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBelverexPromoPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if tvPromoBelverexLabel is absent, the four earlier lookups succeed and id
    // becomes R.id.tvPromoBelverexLabel. The null check then breaks out, and the three remaining
    // text views are never searched.
    missingId: {
      id = R.id.btnPromoBelverexPaymentCard;
      MaterialButton btnPromoBelverexPaymentCard = (MaterialButton) rootView.findViewById(id);
      if (btnPromoBelverexPaymentCard == null) {
        break missingId;
      }

      id = R.id.btnPromoBelverexPaymentGooglePlay;
      // A view with this id that is not a MaterialButton, such as a plain Button, throws
      // ClassCastException at the cast, before the null check.
      MaterialButton btnPromoBelverexPaymentGooglePlay = (MaterialButton) rootView.findViewById(id);
      if (btnPromoBelverexPaymentGooglePlay == null) {
        break missingId;
      }

      id = R.id.ivPromoBelverexCheckbox;
      ImageView ivPromoBelverexCheckbox = (ImageView) rootView.findViewById(id);
      if (ivPromoBelverexCheckbox == null) {
        break missingId;
      }

      id = R.id.ivPromoBelverexClose;
      ImageView ivPromoBelverexClose = (ImageView) rootView.findViewById(id);
      if (ivPromoBelverexClose == null) {
        break missingId;
      }

      id = R.id.tvPromoBelverexLabel;
      TextView tvPromoBelverexLabel = (TextView) rootView.findViewById(id);
      if (tvPromoBelverexLabel == null) {
        break missingId;
      }

      id = R.id.tvPromoBelverexNextPeriodPrice;
      TextView tvPromoBelverexNextPeriodPrice = (TextView) rootView.findViewById(id);
      if (tvPromoBelverexNextPeriodPrice == null) {
        break missingId;
      }

      id = R.id.tvPromoBelverexPolicyText;
      TextView tvPromoBelverexPolicyText = (TextView) rootView.findViewById(id);
      if (tvPromoBelverexPolicyText == null) {
        break missingId;
      }

      id = R.id.tvPromoBelverexTitle;
      TextView tvPromoBelverexTitle = (TextView) rootView.findViewById(id);
      if (tvPromoBelverexTitle == null) {
        break missingId;
      }

      // The root cast runs only here, after the eight child lookups. A root of another class fails
      // with ClassCastException even though all children were found.
      return new DialogBelverexPromoPurchaseBinding((FrameLayout) rootView,
          btnPromoBelverexPaymentCard, btnPromoBelverexPaymentGooglePlay,
          ivPromoBelverexCheckbox, ivPromoBelverexClose, tvPromoBelverexLabel,
          tvPromoBelverexNextPeriodPrice, tvPromoBelverexPolicyText, tvPromoBelverexTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message from a fixed prefix and the full resource name, such as one ending
    // in id/tvPromoBelverexTitle when that view is the only one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
