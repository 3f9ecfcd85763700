/*
 * Binds the mobile_input_phone_item layout: a LinearLayout holding an info label, a phone
 * EditText, an error text and a save checkbox. Both inflate overloads end in bind. bind resolves
 * four children by ID, casts the root for the stepInput field, and builds the holder only after
 * every child is found. A missing child ends binding with a NullPointerException that carries its
 * resource name.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;

public final class MobileInputPhoneItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout mobileInputPhoneRoot;

  @NonNull
  public final TextView phoneInfoLabel;

  @NonNull
  public final AppCompatCheckBox saveCheckBox;

  /**
   * Filled from the root view in bind, so it is the same instance as mobileInputPhoneRoot rather
   * than a nested layout.
   */
  @NonNull
  public final LinearLayout stepInput;

  @NonNull
  public final EditText userPhone;

  @NonNull
  public final TextView userPhoneError;

  public MobileInputPhoneItemBinding(@NonNull LinearLayout mobileInputPhoneRoot,
      @NonNull TextView phoneInfoLabel, @NonNull AppCompatCheckBox saveCheckBox,
      @NonNull LinearLayout stepInput, @NonNull EditText userPhone,
      @NonNull TextView userPhoneError) {
    this.mobileInputPhoneRoot = mobileInputPhoneRoot;
    this.phoneInfoLabel = phoneInfoLabel;
    this.saveCheckBox = saveCheckBox;
    this.stepInput = stepInput;
    this.userPhone = userPhone;
    this.userPhoneError = userPhoneError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return mobileInputPhoneRoot;
  }

  @NonNull
  public static MobileInputPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileInputPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attaching is left to the addView
    // call, which fails if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.mobile_input_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileInputPhoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewId.phoneInfoLabel;
      TextView phoneInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoLabel == null) {
        break missingId;
      }

      id = R.ViewId.saveCheckBox;
      AppCompatCheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckBox == null) {
        break missingId;
      }

      // No lookup and no break here, only a cast of the root; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout stepInput = (LinearLayout) rootView;

      id = R.ViewId.userPhone;
      // If this lookup fails, id still equals R.ViewId.userPhone when control leaves the block, so
      // the message names the phone field.
      EditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.ViewId.userPhoneError;
      TextView userPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneError == null) {
        break missingId;
      }

      // The root appears twice, as mobileInputPhoneRoot and through stepInput; all six fields are
      // non-null at this point.
      return new MobileInputPhoneItemBinding((LinearLayout) rootView, phoneInfoLabel, saveCheckBox,
          stepInput, userPhone, userPhoneError);
    }
    // Runs only after a break, with id left on the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
