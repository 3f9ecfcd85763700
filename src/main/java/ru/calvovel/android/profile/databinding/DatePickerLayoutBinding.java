/*
 * Binds a layout whose root is a LinearLayout holding a DatePicker and two MaterialButtons,
 * keeping each view in a final field. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id and either returns a binding holding all of them or
 * throws, naming the id that was not found. getRoot returns the same root view that bind received.
 */
package ru.calvovel.android.profile.databinding;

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

import ru.calvovel.android.profile.R;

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
    // attachToRoot is always false, so the parent only supplies layout parameters and the call
    // returns the layout's own root rather than the parent; the explicit addView then attaches it.
    // Passing attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // the order dismiss, picker, submit; ids after that one are never checked.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it is reached
      // only after all three children were found.
      return new DatePickerLayoutBinding((LinearLayout) rootView, dismissButton,
          profileBirthdayPicker, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
