/*
 * Binds the phone-code dialog layout to typed final fields, so callers reach its action button,
 * code input, progress bar and four text views without doing their own lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by ID and
 * creates the holder only when every child is found. A missing child makes bind throw a
 * NullPointerException that names that ID, so any holder that exists has all eight fields set.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogMegafonPhoneCodeBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the view it is given to FrameLayout,
   * so a layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvFailMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhoneCodeDescription;

  @NonNull
  public final TextView tvPhoneCodeTitle;

  public DialogMegafonPhoneCodeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull EditText etCode, @NonNull ProgressBar progress,
      @NonNull TextView tvFailMessage, @NonNull TextView tvMessage,
      @NonNull TextView tvPhoneCodeDescription, @NonNull TextView tvPhoneCodeTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.etCode = etCode;
    this.progress = progress;
    this.tvFailMessage = tvFailMessage;
    this.tvMessage = tvMessage;
    this.tvPhoneCodeDescription = tvPhoneCodeDescription;
    this.tvPhoneCodeTitle = tvPhoneCodeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMegafonPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMegafonPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, so the
    // returned View is the layout root and not the parent, which is what bind needs. The attach
    // step is done by hand below.
    View root = inflater.inflate(R.layout.dialog_megafon_phone_code, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMegafonPhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the constructor.
    // Reaching the return means all seven children were found.
    missingId: {
      id = R.id.btn_action;
      // findViewById searches rootView and its descendants. The cast throws a ClassCastException
      // if the view with this ID is not a MaterialButton.
      MaterialButton btnAction = (MaterialButton) rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_fail_message;
      TextView tvFailMessage = (TextView) rootView.findViewById(id);
      if (tvFailMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_phone_code_description;
      TextView tvPhoneCodeDescription = (TextView) rootView.findViewById(id);
      if (tvPhoneCodeDescription == null) {
        break missingId;
      }

      id = R.id.tv_phone_code_title;
      TextView tvPhoneCodeTitle = (TextView) rootView.findViewById(id);
      if (tvPhoneCodeTitle == null) {
        break missingId;
      }

      return new DialogMegafonPhoneCodeBinding((FrameLayout) rootView, btnAction, etCode, progress,
          tvFailMessage, tvMessage, tvPhoneCodeDescription, tvPhoneCodeTitle);
    }
    // id still holds the last ID tried. For example, if btn_action and et_code are found but
    // progress is not, the message ends with the full resource name of R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
