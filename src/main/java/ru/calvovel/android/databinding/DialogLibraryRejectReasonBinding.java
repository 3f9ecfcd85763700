/*
 * Binds a CardView-rooted dialog layout with a close icon, an ok button, and title and description
 * text. bind locates the four children by ID and stores the root twice, once as rootView and once
 * as libraryRejectReasonRoot, so both fields refer to the same CardView. Any absent child makes
 * bind throw, naming the first one missing in lookup order.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogLibraryRejectReasonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnRejectReasonOk;

  @NonNull
  public final ImageView ivRejectReasonClose;

  /**
   * The same object as rootView; bind fills it from a cast of the root, not from an ID search.
   */
  @NonNull
  public final CardView libraryRejectReasonRoot;

  @NonNull
  public final TextView tvRejectReasonDescription;

  @NonNull
  public final TextView tvRejectReasonTitle;

  /**
   * The order is close icon, description, title, root, root again, then the button. Both CardView
   * slots take the same root when the binding is built by bind.
   */
  public DialogLibraryRejectReasonBinding(@NonNull ImageView ivRejectReasonClose,
      @NonNull TextView tvRejectReasonDescription, @NonNull TextView tvRejectReasonTitle,
      @NonNull CardView rootView, @NonNull CardView libraryRejectReasonRoot,
      @NonNull MaterialButton btnRejectReasonOk) {
    this.rootView = rootView;
    this.btnRejectReasonOk = btnRejectReasonOk;
    this.ivRejectReasonClose = ivRejectReasonClose;
    this.libraryRejectReasonRoot = libraryRejectReasonRoot;
    this.tvRejectReasonDescription = tvRejectReasonDescription;
    this.tvRejectReasonTitle = tvRejectReasonTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLibraryRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLibraryRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps bind working on the layout root; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_library_reject_reason, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLibraryRejectReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its search, so a break leaves id naming the absent view.
    missingId: {
      id = R.id.btn_reject_reason_ok;
      MaterialButton btnRejectReasonOk = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectReasonOk == null) {
        break missingId;
      }

      id = R.id.iv_reject_reason_close;
      ImageView ivRejectReasonClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectReasonClose == null) {
        break missingId;
      }

      // The root is bound by casting rather than by searching, so this step cannot break out of
      // the block. A root that is not a CardView throws ClassCastException here, before the
      // description and title lookups run.
      CardView libraryRejectReasonRoot = (CardView) rootView;

      id = R.id.tv_reject_reason_description;
      TextView tvRejectReasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReasonDescription == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason_title;
      TextView tvRejectReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReasonTitle == null) {
        break missingId;
      }

      // libraryRejectReasonRoot fills both the rootView and libraryRejectReasonRoot parameters.
      return new DialogLibraryRejectReasonBinding(ivRejectReasonClose, tvRejectReasonDescription,
          tvRejectReasonTitle, libraryRejectReasonRoot, libraryRejectReasonRoot,
          btnRejectReasonOk);
    }
    // getResourceName expands the failing ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
