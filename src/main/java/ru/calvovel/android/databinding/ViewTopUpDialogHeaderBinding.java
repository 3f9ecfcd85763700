/*
 * Gives typed access to the views of the view_top_up_dialog_header layout: a header label, an
 * amount edit field, a currency label, an underline view and an error message. The root
 * FrameLayout is exposed twice, as rootView and as topUpDialogHeader. Both inflate overloads
 * finish in bind, which checks five ids in order. bind then builds the holder or throws, naming
 * the first missing view.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ViewTopUpDialogHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final View passwordUnderline;

  @NonNull
  public final AppCompatEditText paymentSumEditText;

  @NonNull
  public final FrameLayout topUpDialogHeader;

  @NonNull
  public final TextView tvCurrency;

  public ViewTopUpDialogHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView errorTextMessage, @NonNull AppCompatTextView headerText,
      @NonNull View passwordUnderline, @NonNull AppCompatEditText paymentSumEditText,
      @NonNull FrameLayout topUpDialogHeader, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.errorTextMessage = errorTextMessage;
    this.headerText = headerText;
    this.passwordUnderline = passwordUnderline;
    this.paymentSumEditText = paymentSumEditText;
    this.topUpDialogHeader = topUpDialogHeader;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopUpDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopUpDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root gets matching layout params, but attaching is done separately.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_top_up_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopUpDialogHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores its id and then looks it up, so a break out of this block leaves id
    // at the failing view. For example, if payment_sum_edit_text is absent, the first three
    // lookups pass and that id is reported.
    missingId: {
      id = R.id.error_text_message;
      TextView errorTextMessage = rootView.findViewById(id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.password_underline;
      // Declared as plain View, so any widget with the password_underline id is accepted.
      View passwordUnderline = rootView.findViewById(id);
      if (passwordUnderline == null) {
        break missingId;
      }

      id = R.id.payment_sum_edit_text;
      AppCompatEditText paymentSumEditText = rootView.findViewById(id);
      if (paymentSumEditText == null) {
        break missingId;
      }

      // The root serves as topUpDialogHeader without a lookup. A non-FrameLayout root throws
      // ClassCastException here, before tv_currency is checked, so a missing tv_currency would
      // then go unreported.
      FrameLayout topUpDialogHeader = (FrameLayout) rootView;

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new ViewTopUpDialogHeaderBinding((FrameLayout) rootView, errorTextMessage, headerText,
          passwordUnderline, paymentSumEditText, topUpDialogHeader, tvCurrency);
    }
    // getResourceName resolves the id left by the failed lookup, so the message carries its
    // resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
