/*
 * DialogUserPicLoadBinding binds the dialog_user_pic_load layout: a LinearLayout root holding five
 * TextView buttons and one MaterialButton undo button. inflate creates the view tree and hands it
 * to bind, which resolves all six children by id in a fixed order. Callers attach listeners
 * through the public fields once a binding is returned.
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

public final class DialogUserPicLoadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteButton;

  /**
   * Like the other buttons here, this one is typed as a TextView. Only undoButton is a
   * MaterialButton.
   */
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
    // Inflated without attaching, so layout params still come from the parent. It is attached
    // manually only when attachToParent is true, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_user_pic_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPicLoadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order delete, gl, gp, ok, undo, vk. The first missing child stops the
    // chain, and only its id is reported, even if later ones are missing too.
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
      // The generic findChildViewById infers MaterialButton from the variable type. A view with
      // this id of another class would fail with ClassCastException, not with the missing-view
      // error.
      MaterialButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.vk_button;
      TextView vkButton = ViewBindings.findChildViewById(rootView, id);
      if (vkButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new DialogUserPicLoadBinding((LinearLayout) rootView, deleteButton, glButton, gpButton,
          okButton, undoButton, vkButton);
    }
    // Resolves the numeric id to its full resource name for the exception text. That name is the
    // only clue to which of the six views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
