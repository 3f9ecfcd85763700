/*
 * Binds the dialog_add_shelf layout: two MaterialButtons, an error TextView and an EditText under
 * a LinearLayout root. Callers either inflate it here or pass an existing root to bind. In both
 * cases the four children are looked up in turn, and the binding exists only if all are present.
 * Otherwise a NullPointerException names the missing resource.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogAddShelfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addShelfbutton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView errorTextMessage;

  /**
   * Declared as EditText, so the view found under shelfTitleEdit must be an EditText or a
   * subclass. A plain TextView with that id fails the cast in bind.
   */
  @NonNull
  public final EditText shelfTitleEdit;

  public DialogAddShelfBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addShelfbutton, @NonNull MaterialButton cancelButton,
      @NonNull TextView errorTextMessage, @NonNull EditText shelfTitleEdit) {
    this.rootView = rootView;
    this.addShelfbutton = addShelfbutton;
    this.cancelButton = cancelButton;
    this.errorTextMessage = errorTextMessage;
    this.shelfTitleEdit = shelfTitleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here. If it did, inflate would return parent and bind
    // would search parent instead of the inflated root.
    View root = inflater.inflate(R.layout.dialog_add_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddShelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addShelfbutton;
      MaterialButton addShelfbutton = (MaterialButton) rootView.findViewById(id);
      if (addShelfbutton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // Each identifier must match the layout's android:id exactly, whatever its naming style.
      // Otherwise the lookup returns null and the build stops at that step.
      id = R.id.error_text_message;
      TextView errorTextMessage = (TextView) rootView.findViewById(id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.shelfTitleEdit;
      EditText shelfTitleEdit = (EditText) rootView.findViewById(id);
      if (shelfTitleEdit == null) {
        break missingId;
      }

      return new DialogAddShelfBinding((LinearLayout) rootView, addShelfbutton, cancelButton,
          errorTextMessage, shelfTitleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
