/*
 * Gives typed access to the six views of the dialog_mcommerce layout, whose root is a FrameLayout:
 * two MaterialButtons, three TextViews and a DonutProgress. Both inflate overloads inflate the
 * layout and hand the root to bind, and bind also serves views inflated elsewhere. bind resolves
 * each view by id under the root and throws a NullPointerException for the first one it cannot
 * find. The instance then only holds final references, with getRoot returning the FrameLayout.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogMcommerceBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout. Any other root class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton anotherPaymentButton;

  @NonNull
  public final MaterialButton changeNumberButton;

  @NonNull
  public final TextView failMessageView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView phoneNumber;

  /**
   * DonutProgress comes from the com.github.lzyzsd.circleprogress library. The view under
   * time_left_progress must be that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DonutProgress timeLeftProgress;

  public DialogMcommerceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton anotherPaymentButton, @NonNull MaterialButton changeNumberButton,
      @NonNull TextView failMessageView, @NonNull TextView messageView,
      @NonNull TextView phoneNumber, @NonNull DonutProgress timeLeftProgress) {
    this.rootView = rootView;
    this.anotherPaymentButton = anotherPaymentButton;
    this.changeNumberButton = changeNumberButton;
    this.failMessageView = failMessageView;
    this.messageView = messageView;
    this.phoneNumber = phoneNumber;
    this.timeLeftProgress = timeLeftProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMcommerceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind receives the layout root
    // rather than the parent. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_mcommerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcommerceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Six lookups run in the listed order, and the first null ends the block. If message_view and
    // time_left_progress are both missing, the exception names message_view.
    missingId: {
      id = R.id.another_payment_button;
      MaterialButton anotherPaymentButton = rootView.findViewById(id);
      if (anotherPaymentButton == null) {
        break missingId;
      }

      id = R.id.change_number_button;
      MaterialButton changeNumberButton = rootView.findViewById(id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = R.id.fail_message_view;
      TextView failMessageView = rootView.findViewById(id);
      if (failMessageView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.time_left_progress;
      DonutProgress timeLeftProgress = rootView.findViewById(id);
      if (timeLeftProgress == null) {
        break missingId;
      }

      // Runs only when all six views were found, so the root cast can fail only after every lookup
      // has succeeded.
      return new DialogMcommerceBinding((FrameLayout) rootView, anotherPaymentButton,
          changeNumberButton, failMessageView, messageView, phoneNumber, timeLeftProgress);
    }
    // The id from the break becomes a readable package:id/name string. An id unknown to these
    // resources makes getResourceName throw its own exception first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
