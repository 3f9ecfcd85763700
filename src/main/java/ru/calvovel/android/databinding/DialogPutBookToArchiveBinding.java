/*
 * Binds the put-book-to-archive dialog layout, a LinearLayout root with a title, a cancel button
 * and a put-to-archive button. inflate hands the inflated root to bind. bind finds the three
 * children by id, stops at the first missing one, and otherwise returns a binding whose fields
 * cannot be reassigned.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogPutBookToArchiveBinding implements ViewBinding {
  /**
   * The same LinearLayout as dialogPutBookToArchiveRoot, because bind passes rootView for both.
   */
  @NonNull public final LinearLayout rootLinearLayout;

  @NonNull public final MaterialButton cancelButton;

  @NonNull public final LinearLayout dialogPutBookToArchiveRoot;

  @NonNull public final MaterialButton putToArchiveBtn;

  @NonNull public final TextView tvTitleArchiveDialog;

  public DialogPutBookToArchiveBinding(@NonNull LinearLayout rootLinearLayout,
      @NonNull MaterialButton cancelButton,
      @NonNull LinearLayout dialogPutBookToArchiveRoot,
      @NonNull MaterialButton putToArchiveBtn,
      @NonNull TextView tvTitleArchiveDialog) {
    this.rootLinearLayout = rootLinearLayout;
    this.cancelButton = cancelButton;
    this.dialogPutBookToArchiveRoot = dialogPutBookToArchiveRoot;
    this.putToArchiveBtn = putToArchiveBtn;
    this.tvTitleArchiveDialog = tvTitleArchiveDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLinearLayout;
  }

  @NonNull
  public static DialogPutBookToArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPutBookToArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind receives the layout root even when a parent is
    // supplied for layout params.
    View root = inflater.inflate(R.layout.dialog_put_book_to_archive, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPutBookToArchiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root is cast, so a missing cancel button is reported even when the
      // root has the wrong type.
      id = R.ViewIds.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout dialogPutBookToArchiveRoot = (LinearLayout) rootView;
      id = R.ViewIds.put_to_archive_btn;
      MaterialButton putToArchiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (putToArchiveBtn == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitleArchiveDialog;
      TextView tvTitleArchiveDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArchiveDialog == null) {
        break missingId;
      }

      return new DialogPutBookToArchiveBinding((LinearLayout) rootView, cancelButton,
          dialogPutBookToArchiveRoot, putToArchiveBtn, tvTitleArchiveDialog);
    }
    // Names the id that failed, for example put_to_archive_btn when the cancel button was found
    // but that button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
