/*
 * Gives typed access to the five views of the dialog_info_about_drm layout, whose root is a
 * RelativeLayout. inflate builds the layout and hands its root to bind, and bind can also be
 * called on a view inflated elsewhere. bind finds each view by id, in a fixed order, and stops at
 * the first one that is absent by throwing a NullPointerException that names it. The object holds
 * only final references and getRoot returns the root layout.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogInfoAboutDrmBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so a root of another type causes a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvBodyDrmDialogFirstPart;

  @NonNull
  public final TextView tvBodyDrmDialogSecondPart;

  /**
   * bind assigns the lookup for tv_cancel_drm_dialog to a MaterialButton, so the layout must hold
   * a MaterialButton or subclass there; a plain TextView under that id would fail with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton tvCancelDrmDialog;

  @NonNull
  public final TextView tvOkDrmDialog;

  @NonNull
  public final TextView tvTitleDrmDialog;

  public DialogInfoAboutDrmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBodyDrmDialogFirstPart, @NonNull TextView tvBodyDrmDialogSecondPart,
      @NonNull MaterialButton tvCancelDrmDialog, @NonNull TextView tvOkDrmDialog,
      @NonNull TextView tvTitleDrmDialog) {
    this.rootView = rootView;
    this.tvBodyDrmDialogFirstPart = tvBodyDrmDialogFirstPart;
    this.tvBodyDrmDialogSecondPart = tvBodyDrmDialogSecondPart;
    this.tvCancelDrmDialog = tvCancelDrmDialog;
    this.tvOkDrmDialog = tvOkDrmDialog;
    this.tvTitleDrmDialog = tvTitleDrmDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoAboutDrmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the returned view has no container and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoAboutDrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView, so the returned binding always wraps the layout root
    // and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_info_about_drm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoAboutDrmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run from the first body text to the title, and findViewById searches the whole tree
    // under rootView, so nesting depth in the layout does not matter.
    missingId: {
      id = R.id.tv_body_drm_dialog_first_part;
      TextView tvBodyDrmDialogFirstPart = rootView.findViewById(id);
      if (tvBodyDrmDialogFirstPart == null) {
        break missingId;
      }

      id = R.id.tv_body_drm_dialog_second_part;
      TextView tvBodyDrmDialogSecondPart = rootView.findViewById(id);
      if (tvBodyDrmDialogSecondPart == null) {
        break missingId;
      }

      id = R.id.tv_cancel_drm_dialog;
      MaterialButton tvCancelDrmDialog = rootView.findViewById(id);
      if (tvCancelDrmDialog == null) {
        break missingId;
      }

      id = R.id.tv_ok_drm_dialog;
      TextView tvOkDrmDialog = rootView.findViewById(id);
      if (tvOkDrmDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_drm_dialog;
      TextView tvTitleDrmDialog = rootView.findViewById(id);
      if (tvTitleDrmDialog == null) {
        break missingId;
      }

      // The cast happens only after all five views are found, so a missing view is reported before
      // a wrong root type would be.
      return new DialogInfoAboutDrmBinding((RelativeLayout) rootView, tvBodyDrmDialogFirstPart,
          tvBodyDrmDialogSecondPart, tvCancelDrmDialog, tvOkDrmDialog, tvTitleDrmDialog);
    }
    // The id is resolved to a readable name such as package:id/tv_ok_drm_dialog. If the id is not
    // in the resources, getResourceName throws its own exception instead of the message built
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
