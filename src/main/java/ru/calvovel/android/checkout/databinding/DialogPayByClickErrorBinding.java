/*
 * Binds the dialog_pay_by_click_error layout, a RelativeLayout root holding two buttons and two
 * text views, to typed fields. Both inflate overloads funnel into bind, which resolves the four
 * children in a fixed order and throws with the name of the first absent one. The constructor only
 * stores what bind found.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.checkout.R;

public final class DialogPayByClickErrorBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind casts the view it is given to RelativeLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialButton otherPaymentsButton;

  @NonNull
  public final TextView titleTextView;

  public DialogPayByClickErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull TextView descriptionTextView,
      @NonNull MaterialButton otherPaymentsButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.descriptionTextView = descriptionTextView;
    this.otherPaymentsButton = otherPaymentsButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayByClickErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayByClickErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching is done through addView, so the binding
    // wraps the layout's root, and a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_pay_by_click_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayByClickErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if the
    // first two views are found but the third is not, id names otherPaymentsButton.
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.otherPaymentsButton;
      MaterialButton otherPaymentsButton = ViewBindings.findChildViewById(rootView, id);
      if (otherPaymentsButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogPayByClickErrorBinding((RelativeLayout) rootView, acceptButton,
          descriptionTextView, otherPaymentsButton, titleTextView);
    }
    // Converts the id into its resource name for the message; this NullPointerException is the
    // only way bind reports a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
