/*
 * Binds the dialog_adult_content_filter_confirmed layout, whose only required child is one
 * MaterialButton, with a FrameLayout root. inflate feeds bind, and bind throws a
 * NullPointerException naming the button's id if the button is missing.
 */
package ru.calvovel.android.adultdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.adultdialog.R;

public final class DialogAdultContentFilterConfirmedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmedDialogOk;

  public DialogAdultContentFilterConfirmedBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConfirmedDialogOk) {
    this.rootView = rootView;
    this.btnConfirmedDialogOk = btnConfirmedDialogOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdultContentFilterConfirmedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultContentFilterConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.dialog_adult_content_filter_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultContentFilterConfirmedBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means btnConfirmedDialogOk was not found.
    missingId: {
      id = R.id.btnConfirmedDialogOk;
      MaterialButton btnConfirmedDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmedDialogOk == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the button
      // was found.
      return new DialogAdultContentFilterConfirmedBinding((FrameLayout) rootView,
          btnConfirmedDialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
