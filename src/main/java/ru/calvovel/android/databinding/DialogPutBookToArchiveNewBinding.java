/*
 * Binds the newer put-book-to-archive dialog layout: a ConstraintLayout root with a title, a
 * description, and cancel and put-to-archive buttons. Both inflate overloads end in bind, which
 * looks up the four children in a fixed order. It throws, naming the first missing id, and
 * otherwise builds a binding of final references.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogPutBookToArchiveNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. Like dialogPutBookToArchiveRootNew, it is set to the rootView given to
   * bind.
   */
  @NonNull public final ConstraintLayout rootConstraintLayout;

  @NonNull public final MaterialButton cancelButton;

  /**
   * Its field name differs from the resource id it is found by, so a search for one will not turn
   * up the other.
   */
  @NonNull public final TextView descriptionPutArHive;

  @NonNull public final ConstraintLayout dialogPutBookToArchiveRootNew;

  @NonNull public final TextView dialogTitle;

  @NonNull public final MaterialButton putToArchiveBtn;

  public DialogPutBookToArchiveNewBinding(@NonNull ConstraintLayout rootConstraintLayout,
      @NonNull MaterialButton cancelButton, @NonNull TextView descriptionPutArHive,
      @NonNull ConstraintLayout dialogPutBookToArchiveRootNew, @NonNull TextView dialogTitle,
      @NonNull MaterialButton putToArchiveBtn) {
    this.rootConstraintLayout = rootConstraintLayout;
    this.cancelButton = cancelButton;
    this.descriptionPutArHive = descriptionPutArHive;
    this.dialogPutBookToArchiveRootNew = dialogPutBookToArchiveRootNew;
    this.dialogTitle = dialogTitle;
    this.putToArchiveBtn = putToArchiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraintLayout;
  }

  @NonNull
  public static DialogPutBookToArchiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPutBookToArchiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root. A parent only supplies layout params,
    // and passing true for attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_put_book_to_archive_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPutBookToArchiveNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.descriptionPutArсhive;
      TextView descriptionPutArHive = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPutArHive == null) {
        break missingId;
      }

      // Cast after the cancel button and description were found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout dialogPutBookToArchiveRootNew = (ConstraintLayout) rootView;
      id = R.ViewIds.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.ViewIds.put_to_archive_btn;
      MaterialButton putToArchiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (putToArchiveBtn == null) {
        break missingId;
      }

      // rootView fills both root parameters, so the two ConstraintLayout fields refer to one view.
      return new DialogPutBookToArchiveNewBinding((ConstraintLayout) rootView, cancelButton,
          descriptionPutArHive, dialogPutBookToArchiveRootNew, dialogTitle, putToArchiveBtn);
    }
    // If dialogTitle was the first lookup to fail, id still holds R.ViewIds.dialogTitle, and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
