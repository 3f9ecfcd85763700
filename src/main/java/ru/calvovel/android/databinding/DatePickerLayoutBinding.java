/*
 * DatePickerLayoutBinding holds typed references to the date_picker_layout views: a LinearLayout
 * root, two MaterialButtons and the birthday DatePicker. Both inflate overloads end in bind, which
 * resolves every child by id and fails fast if any is absent. Callers then read the public fields
 * directly.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DatePickerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final DatePicker profileBirthdayPicker;

  @NonNull
  public final MaterialButton submitButton;

  public DatePickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dismissButton, @NonNull DatePicker profileBirthdayPicker,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.profileBirthdayPicker = profileBirthdayPicker;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout params. The root is
    // added by hand afterwards, so bind always receives the inflated root itself. Passing a null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the lookup that was tried last. Each break jumps to the error path below
    // with the failing id, so views are checked in order: dismiss, picker, submit.
    missingId: {
      id = R.id.dismiss_button;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.profile_birthday_picker;
      DatePicker profileBirthdayPicker = ViewBindings.findChildViewById(rootView, id);
      if (profileBirthdayPicker == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new DatePickerLayoutBinding((LinearLayout) rootView, dismissButton,
          profileBirthdayPicker, submitButton);
    }
    // getResourceName yields the full "package:id/name" form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
