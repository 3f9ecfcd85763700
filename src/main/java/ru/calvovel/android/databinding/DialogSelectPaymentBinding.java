/*
 * Binds the views of the dialog_select_payment layout to typed final fields, so callers reach each
 * button, group and label without repeated lookups. Either inflate method builds the view tree and
 * hands its root to bind. bind finds eighteen required children by id in a fixed order and builds
 * the binding only when all of them are present. Otherwise it throws, naming the first id it could
 * not find. The root must be a FrameLayout, and getRoot exposes it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.CenterIconButtonView;

public final class DialogSelectPaymentBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to FrameLayout before storing it, so a root of any other
   * type fails in bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CenterIconButtonView btnPayByClickMegafonSelectPaymentDialog;

  @NonNull
  public final MaterialButton cardButton;

  @NonNull
  public final LinearLayout cardGroup;

  @NonNull
  public final MaterialButton googleButton;

  @NonNull
  public final LinearLayout googlePlayGroup;

  @NonNull
  public final ProgressBar googlePlayProgress;

  @NonNull
  public final MaterialButton mcommerceButton;

  @NonNull
  public final LinearLayout mcommerceGroup;

  @NonNull
  public final LinearLayout megafonPayByClickGroup;

  @NonNull
  public final AppCompatImageView paymentBlikBtn;

  @NonNull
  public final AppCompatImageView paymentDotpayBtn;

  @NonNull
  public final AppCompatImageView paymentPayPalBtn;

  @NonNull
  public final AppCompatImageView paymentPrzelewyBtn;

  @NonNull
  public final AppCompatImageView paymentSberBonusBtn;

  @NonNull
  public final AppCompatImageView paymentYandexMoneyBtn;

  /**
   * Declared as a FlexboxLayout container whatever its name suggests, so code that treats it as a
   * web view will not compile.
   */
  @NonNull
  public final FlexboxLayout purchaseWebView;

  @NonNull
  public final AppCompatImageView sberbankOnline;

  @NonNull
  public final TextView tvLitresPayByClickCondition;

  public DialogSelectPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull CenterIconButtonView btnPayByClickMegafonSelectPaymentDialog,
      @NonNull MaterialButton cardButton, @NonNull LinearLayout cardGroup,
      @NonNull MaterialButton googleButton, @NonNull LinearLayout googlePlayGroup,
      @NonNull ProgressBar googlePlayProgress, @NonNull MaterialButton mcommerceButton,
      @NonNull LinearLayout mcommerceGroup, @NonNull LinearLayout megafonPayByClickGroup,
      @NonNull AppCompatImageView paymentBlikBtn, @NonNull AppCompatImageView paymentDotpayBtn,
      @NonNull AppCompatImageView paymentPayPalBtn, @NonNull AppCompatImageView paymentPrzelewyBtn,
      @NonNull AppCompatImageView paymentSberBonusBtn,
      @NonNull AppCompatImageView paymentYandexMoneyBtn, @NonNull FlexboxLayout purchaseWebView,
      @NonNull AppCompatImageView sberbankOnline, @NonNull TextView tvLitresPayByClickCondition) {
    this.rootView = rootView;
    this.btnPayByClickMegafonSelectPaymentDialog = btnPayByClickMegafonSelectPaymentDialog;
    this.cardButton = cardButton;
    this.cardGroup = cardGroup;
    this.googleButton = googleButton;
    this.googlePlayGroup = googlePlayGroup;
    this.googlePlayProgress = googlePlayProgress;
    this.mcommerceButton = mcommerceButton;
    this.mcommerceGroup = mcommerceGroup;
    this.megafonPayByClickGroup = megafonPayByClickGroup;
    this.paymentBlikBtn = paymentBlikBtn;
    this.paymentDotpayBtn = paymentDotpayBtn;
    this.paymentPayPalBtn = paymentPayPalBtn;
    this.paymentPrzelewyBtn = paymentPrzelewyBtn;
    this.paymentSberBonusBtn = paymentSberBonusBtn;
    this.paymentYandexMoneyBtn = paymentYandexMoneyBtn;
    this.purchaseWebView = purchaseWebView;
    this.sberbankOnline = sberbankOnline;
    this.tvLitresPayByClickCondition = tvLitresPayByClickCondition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from. The caller
   * must still add the returned root to a container or dialog itself.
   */
  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // fit parent, while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.dialog_select_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id this throws after the root may already have been added to
    // parent, so the caller gets no binding while the tree stays attached.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one from inflate, provided the ids below exist
   * under rootView and the root is a FrameLayout.
   */
  @NonNull
  public static DialogSelectPaymentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. If both card_button and google_button are
    // absent, the break happens at card_button, so the message names that one.
    missingId: {
      id = R.id.btn_pay_by_click_megafon_select_payment_dialog;
      // findViewById is generic, so each assignment casts. A view at this id that is not a
      // CenterIconButtonView throws ClassCastException here instead of the missing-view error.
      CenterIconButtonView btnPayByClickMegafonSelectPaymentDialog = rootView.findViewById(id);
      if (btnPayByClickMegafonSelectPaymentDialog == null) {
        break missingId;
      }

      id = R.id.card_button;
      MaterialButton cardButton = rootView.findViewById(id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.card_group;
      LinearLayout cardGroup = rootView.findViewById(id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.google_button;
      MaterialButton googleButton = rootView.findViewById(id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.google_play_group;
      LinearLayout googlePlayGroup = rootView.findViewById(id);
      if (googlePlayGroup == null) {
        break missingId;
      }

      id = R.id.google_play_progress;
      ProgressBar googlePlayProgress = rootView.findViewById(id);
      if (googlePlayProgress == null) {
        break missingId;
      }

      id = R.id.mcommerce_button;
      MaterialButton mcommerceButton = rootView.findViewById(id);
      if (mcommerceButton == null) {
        break missingId;
      }

      id = R.id.mcommerce_group;
      LinearLayout mcommerceGroup = rootView.findViewById(id);
      if (mcommerceGroup == null) {
        break missingId;
      }

      id = R.id.megafon_pay_by_click_group;
      LinearLayout megafonPayByClickGroup = rootView.findViewById(id);
      if (megafonPayByClickGroup == null) {
        break missingId;
      }

      id = R.id.payment_blik_btn;
      AppCompatImageView paymentBlikBtn = rootView.findViewById(id);
      if (paymentBlikBtn == null) {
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

      id = R.id.payment_yandex_money_btn;
      AppCompatImageView paymentYandexMoneyBtn = rootView.findViewById(id);
      if (paymentYandexMoneyBtn == null) {
        break missingId;
      }

      id = R.id.purchase_web_view;
      FlexboxLayout purchaseWebView = rootView.findViewById(id);
      if (purchaseWebView == null) {
        break missingId;
      }

      id = R.id.sberbank_online;
      AppCompatImageView sberbankOnline = rootView.findViewById(id);
      if (sberbankOnline == null) {
        break missingId;
      }

      id = R.id.tv_litres_pay_by_click_condition;
      TextView tvLitresPayByClickCondition = rootView.findViewById(id);
      if (tvLitresPayByClickCondition == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no @NonNull field is left null.
      return new DialogSelectPaymentBinding((FrameLayout) rootView,
          btnPayByClickMegafonSelectPaymentDialog, cardButton, cardGroup, googleButton,
          googlePlayGroup, googlePlayProgress, mcommerceButton, mcommerceGroup,
          megafonPayByClickGroup, paymentBlikBtn, paymentDotpayBtn, paymentPayPalBtn,
          paymentPrzelewyBtn, paymentSberBonusBtn, paymentYandexMoneyBtn, purchaseWebView,
          sberbankOnline, tvLitresPayByClickCondition);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
