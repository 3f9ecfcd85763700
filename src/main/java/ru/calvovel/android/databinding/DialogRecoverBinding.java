/*
 * Maps the recover layout's back arrow, login field with its underline and error views, error
 * message, recover button and description to final fields under a CardView root. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and call bind on the
 * root. bind checks seven children in declaration order and throws a NullPointerException naming
 * the first id it cannot find. Only a complete set of views produces an instance.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogRecoverBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView errorTextMessage;

  /**
   * An EditText found under id login. bind assigns the looked-up view to this type, so the layout
   * must use EditText or a subclass there.
   */
  @NonNull
  public final EditText login;

  @NonNull
  public final TextView loginError;

  /**
   * Plain View type, so any view class works here as long as the id is present.
   */
  @NonNull
  public final View loginUnderline;

  @NonNull
  public final MaterialButton recoverBtn;

  @NonNull
  public final TextView tvRecoverDescription;

  public DialogRecoverBinding(@NonNull CardView rootView, @NonNull ImageView backArrow,
      @NonNull TextView errorTextMessage, @NonNull EditText login, @NonNull TextView loginError,
      @NonNull View loginUnderline, @NonNull MaterialButton recoverBtn,
      @NonNull TextView tvRecoverDescription) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.errorTextMessage = errorTextMessage;
    this.login = login;
    this.loginError = loginError;
    this.loginUnderline = loginUnderline;
    this.recoverBtn = recoverBtn;
    this.tvRecoverDescription = tvRecoverDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching. The card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the card itself. The addView below attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoverBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      // This id also appears in the rate dialog's bind. Lookups only search under the given root,
      // so the shared id does not cross between layouts.
      id = R.id.error_text_message;
      TextView errorTextMessage = rootView.findViewById(id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.login;
      EditText login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_error;
      TextView loginError = rootView.findViewById(id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.login_underline;
      View loginUnderline = rootView.findViewById(id);
      if (loginUnderline == null) {
        break missingId;
      }

      id = R.id.recover_btn;
      MaterialButton recoverBtn = rootView.findViewById(id);
      if (recoverBtn == null) {
        break missingId;
      }

      id = R.id.tv_recover_description;
      TextView tvRecoverDescription = rootView.findViewById(id);
      if (tvRecoverDescription == null) {
        break missingId;
      }

      // All seven children are present here. The root is cast to CardView, and any other root type
      // throws ClassCastException.
      return new DialogRecoverBinding((CardView) rootView, backArrow, errorTextMessage, login,
          loginError, loginUnderline, recoverBtn, tvRecoverDescription);
    }
    // Resolves the failing id to its resource name. For example, a layout without recover_btn
    // yields a message ending in id/recover_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
