/*
 * Binds the phone-number dialog layout to typed final fields: a FrameLayout root, a commission
 * text view, a continue MaterialButton, a phone EditText and a save-phone CheckBox. Either inflate
 * overload builds the view tree and hands its root to bind. bind creates the holder only when all
 * four children are found by ID, and otherwise throws a NullPointerException that names the first
 * missing one.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogPhoneNumberBinding implements ViewBinding {
  /**
   * bind casts the supplied view to FrameLayout, so a layout with another root type fails there
   * with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView commissionList;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final CheckBox savePhoneBox;

  public DialogPhoneNumberBinding(@NonNull FrameLayout rootView, @NonNull TextView commissionList,
      @NonNull MaterialButton continueButton, @NonNull EditText phoneEdit,
      @NonNull CheckBox savePhoneBox) {
    this.rootView = rootView;
    this.commissionList = commissionList;
    this.continueButton = continueButton;
    this.phoneEdit = phoneEdit;
    this.savePhoneBox = savePhoneBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's own root, which bind needs.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order commission_list, continue_button, phone_edit, save_phone_box. The
    // first null result breaks out with id still set to that ID.
    missingId: {
      id = R.id.commission_list;
      TextView commissionList = (TextView) rootView.findViewById(id);
      if (commissionList == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = (MaterialButton) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = (EditText) rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.save_phone_box;
      // The cast throws a ClassCastException if the view with this ID is not a CheckBox.
      CheckBox savePhoneBox = (CheckBox) rootView.findViewById(id);
      if (savePhoneBox == null) {
        break missingId;
      }

      return new DialogPhoneNumberBinding((FrameLayout) rootView, commissionList, continueButton,
          phoneEdit, savePhoneBox);
    }
    // For example, if only save_phone_box is missing, the first three lookups succeed, and the
    // message ends with the full resource name of R.id.save_phone_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
