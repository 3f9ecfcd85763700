/*
 * Binds a dialog layout whose root is a LinearLayout holding five TextViews and one
 * MaterialButton, each kept in a final field. The inflate overloads create the view tree and hand
 * its root to bind. bind resolves the six children by id in a fixed order and builds the binding
 * only when every one is present; otherwise it throws an exception naming the first id it could
 * not find.
 */
package ru.calvovel.android.profile.databinding;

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

import ru.calvovel.android.profile.R;

public final class DialogUserPicLoadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView glButton;

  @NonNull
  public final TextView gpButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final MaterialButton undoButton;

  @NonNull
  public final TextView vkButton;

  /**
   * Takes the root and the six children in the same order bind passes them; no argument is checked
   * for null.
   */
  public DialogUserPicLoadBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteButton,
      @NonNull TextView glButton, @NonNull TextView gpButton, @NonNull TextView okButton,
      @NonNull MaterialButton undoButton, @NonNull TextView vkButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.glButton = glButton;
    this.gpButton = gpButton;
    this.okButton = okButton;
    this.undoButton = undoButton;
    this.vkButton = vkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPicLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPicLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, not the parent; with
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_user_pic_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPicLoadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run delete, gl, gp, ok, undo, vk. If both gp and vk are absent, the exception names
    // gp, because the block exits at the first null.
    missingId: {
      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.gl_button;
      TextView glButton = ViewBindings.findChildViewById(rootView, id);
      if (glButton == null) {
        break missingId;
      }

      id = R.id.gp_button;
      TextView gpButton = ViewBindings.findChildViewById(rootView, id);
      if (gpButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.undo_button;
      // The result is assigned to a MaterialButton, so if this id resolves to a view of another
      // class the failure is a ClassCastException rather than the missing-view error.
      MaterialButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.vk_button;
      TextView vkButton = ViewBindings.findChildViewById(rootView, id);
      if (vkButton == null) {
        break missingId;
      }

      return new DialogUserPicLoadBinding((LinearLayout) rootView, deleteButton, glButton, gpButton,
          okButton, undoButton, vkButton);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // int id into its package:type/entry name, so the message names the view instead of printing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
