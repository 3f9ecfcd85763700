/*
 * Binds the fragment_activate_coupon layout, a LinearLayout root holding an EditText and a
 * MaterialButton, to typed fields. Both inflate methods end in bind, which finds the two children
 * in order and throws with the first missing id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class FragmentActivateCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText couponInput;

  @NonNull
  public final MaterialButton submitCoupon;

  /**
   * The parameter order is couponInput, rootView, submitCoupon, which is not the field order. bind
   * passes the views in this order, so a direct caller must match it.
   */
  public FragmentActivateCouponBinding(@NonNull EditText couponInput,
      @NonNull LinearLayout rootView, @NonNull MaterialButton submitCoupon) {
    this.rootView = rootView;
    this.couponInput = couponInput;
    this.submitCoupon = submitCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the LinearLayout root. It is added to
    // parent afterwards only if attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activate_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If couponInput is missing, the break leaves id as coupon_input, and submit_coupon is never
    // looked up.
    missingId: {
      id = R.id.coupon_input;
      EditText couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        break missingId;
      }

      id = R.id.submit_coupon;
      MaterialButton submitCoupon = ViewBindings.findChildViewById(rootView, id);
      if (submitCoupon == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException here.
      return new FragmentActivateCouponBinding(couponInput, (LinearLayout) rootView,
          submitCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
