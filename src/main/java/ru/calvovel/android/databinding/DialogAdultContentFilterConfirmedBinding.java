/*
 * Binds R.layout.dialog_adult_content_filter_confirmed, a FrameLayout root with a single
 * MaterialButton. Both inflate methods inflate detached and pass the top view to bind. bind
 * returns a binding holding the root and the button, or throws naming the button id if it is
 * absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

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
  public static DialogAdultContentFilterConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultContentFilterConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which the FrameLayout
    // cast in bind requires.
    View root = inflater.inflate(R.layout.dialog_adult_content_filter_confirmed, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultContentFilterConfirmedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnConfirmedDialogOk;
      // A view of another type under this id makes the assignment throw ClassCastException rather
      // than fail the null check.
      MaterialButton btnConfirmedDialogOk = rootView.findViewById(id);
      if (btnConfirmedDialogOk == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DialogAdultContentFilterConfirmedBinding((FrameLayout) rootView,
          btnConfirmedDialogOk);
    }
    // With a single lookup, the only name this message can carry is btnConfirmedDialogOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
