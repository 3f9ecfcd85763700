/*
 * Binds the dialog_select_top_up_method layout to final typed fields. That layout has a
 * FrameLayout root holding payment buttons, image buttons, a flexbox container and two description
 * labels. inflate creates the tree and delegates to bind, which checks thirteen ids one after
 * another. bind either builds the binding with every field non-null or throws with the name of the
 * first id it could not find. Several of these ids are also looked up by
 * DialogSelectPaymentBinding, so each layout must define them for its own binding to succeed.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogSelectTopUpMethodBinding implements ViewBinding {
  /**
   * bind casts the received root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton paymentAnotherVariant;

  @NonNull
  public final AppCompatImageView paymentBlikBtn;

  @NonNull
  public final MaterialButton paymentCardBtn;

  @NonNull
  public final AppCompatImageView paymentDotpayBtn;

  @NonNull
  public final AppCompatImageView paymentPayPalBtn;

  @NonNull
  public final MaterialButton paymentPhoneBtn;

  @NonNull
  public final AppCompatImageView paymentPrzelewyBtn;

  @NonNull
  public final AppCompatImageView paymentSberBonusBtn;

  @NonNull
  public final FlexboxLayout paymentVariantsContainer;

  @NonNull
  public final AppCompatImageView paymentYandexMoneyBtn;

  @NonNull
  public final AppCompatImageView sberbankOnline;

  /**
   * Typed as AppCompatTextView while tvPaymentPhoneDesc is a plain TextView. The view at each id
   * must be at least the declared type.
   */
  @NonNull
  public final AppCompatTextView tvPaymentCardDesc;

  @NonNull
  public final TextView tvPaymentPhoneDesc;

  public DialogSelectTopUpMethodBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton paymentAnotherVariant, @NonNull AppCompatImageView paymentBlikBtn,
      @NonNull MaterialButton paymentCardBtn, @NonNull AppCompatImageView paymentDotpayBtn,
      @NonNull AppCompatImageView paymentPayPalBtn, @NonNull MaterialButton paymentPhoneBtn,
      @NonNull AppCompatImageView paymentPrzelewyBtn,
      @NonNull AppCompatImageView paymentSberBonusBtn,
      @NonNull FlexboxLayout paymentVariantsContainer,
      @NonNull AppCompatImageView paymentYandexMoneyBtn, @NonNull AppCompatImageView sberbankOnline,
      @NonNull AppCompatTextView tvPaymentCardDesc, @NonNull TextView tvPaymentPhoneDesc) {
    this.rootView = rootView;
    this.paymentAnotherVariant = paymentAnotherVariant;
    this.paymentBlikBtn = paymentBlikBtn;
    this.paymentCardBtn = paymentCardBtn;
    this.paymentDotpayBtn = paymentDotpayBtn;
    this.paymentPayPalBtn = paymentPayPalBtn;
    this.paymentPhoneBtn = paymentPhoneBtn;
    this.paymentPrzelewyBtn = paymentPrzelewyBtn;
    this.paymentSberBonusBtn = paymentSberBonusBtn;
    this.paymentVariantsContainer = paymentVariantsContainer;
    this.paymentYandexMoneyBtn = paymentYandexMoneyBtn;
    this.sberbankOnline = sberbankOnline;
    this.tvPaymentCardDesc = tvPaymentCardDesc;
    this.tvPaymentPhoneDesc = tvPaymentPhoneDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTopUpMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogSelectTopUpMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params suited to
    // parent. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_select_top_up_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws here even after the root was added to parent, so a failed call can leave
    // an attached tree without a binding.
    return bind(root);
  }

  @NonNull
  public static DialogSelectTopUpMethodBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. With payment_another_variant and payment_blik_btn found but
    // payment_card_btn missing, the break leaves id at R.id.payment_card_btn.
    missingId: {
      id = R.id.payment_another_variant;
      MaterialButton paymentAnotherVariant = rootView.findViewById(id);
      if (paymentAnotherVariant == null) {
        break missingId;
      }

      id = R.id.payment_blik_btn;
      AppCompatImageView paymentBlikBtn = rootView.findViewById(id);
      if (paymentBlikBtn == null) {
        break missingId;
      }

      id = R.id.payment_card_btn;
      MaterialButton paymentCardBtn = rootView.findViewById(id);
      if (paymentCardBtn == null) {
        break missingId;
      }

      id = R.id.payment_dotpay_btn;
      AppCompatImageView paymentDotpayBtn = rootView.findViewById(id);
      if (paymentDotpayBtn == null) {
        break missingId;
      }

      id = R.id.payment_pay_pal_btn;
      AppCompatImageView paymentPayPalBtn = rootView.findViewById(id);
      if (paymentPayPalBtn == null) {
        break missingId;
      }

      id = R.id.payment_phone_btn;
      MaterialButton paymentPhoneBtn = rootView.findViewById(id);
      if (paymentPhoneBtn == null) {
        break missingId;
      }

      id = R.id.payment_przelewy_btn;
      AppCompatImageView paymentPrzelewyBtn = rootView.findViewById(id);
      if (paymentPrzelewyBtn == null) {
        break missingId;
      }

      id = R.id.payment_sber_bonus_btn;
      AppCompatImageView paymentSberBonusBtn = rootView.findViewById(id);
      if (paymentSberBonusBtn == null) {
        break missingId;
      }

      id = R.id.payment_variants_container;
      FlexboxLayout paymentVariantsContainer = rootView.findViewById(id);
      if (paymentVariantsContainer == null) {
        break missingId;
      }

      id = R.id.payment_yandex_money_btn;
      AppCompatImageView paymentYandexMoneyBtn = rootView.findViewById(id);
      if (paymentYandexMoneyBtn == null) {
        break missingId;
      }

      id = R.id.sberbank_online;
      AppCompatImageView sberbankOnline = rootView.findViewById(id);
      if (sberbankOnline == null) {
        break missingId;
      }

      // findViewById is generic, so this assignment casts. A plain TextView at this id throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.tv_payment_card_desc;
      AppCompatTextView tvPaymentCardDesc = rootView.findViewById(id);
      if (tvPaymentCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_payment_phone_desc;
      TextView tvPaymentPhoneDesc = rootView.findViewById(id);
      if (tvPaymentPhoneDesc == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The FrameLayout cast is the
      // last way bind can fail.
      return new DialogSelectTopUpMethodBinding((FrameLayout) rootView, paymentAnotherVariant,
          paymentBlikBtn, paymentCardBtn, paymentDotpayBtn, paymentPayPalBtn, paymentPhoneBtn,
          paymentPrzelewyBtn, paymentSberBonusBtn, paymentVariantsContainer, paymentYandexMoneyBtn,
          sberbankOnline, tvPaymentCardDesc, tvPaymentPhoneDesc);
    }
    // id holds the value from the failing lookup. getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
