/*
 * Holds typed references to the two buttons and two text views of a CardView-rooted dialog layout.
 * inflate creates the tree and passes its root to bind, which searches for each child by ID; the
 * constructor then stores them. A missing child ends bind with an exception instead of a binding.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogLibraryCheckOutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnLibraryCheckOutCancel;

  @NonNull
  public final MaterialButton btnLibraryCheckOutOk;

  @NonNull
  public final TextView tvLibraryCheckOutText;

  @NonNull
  public final TextView tvLibraryCheckOutTitle;

  /**
   * Parameter order differs from field order: the two text views come first, then the root, then
   * the cancel and ok buttons. A direct caller must follow this signature, not the field list. The
   * two MaterialButton parameters share a type, so swapping them would still compile.
   */
  public DialogLibraryCheckOutBinding(@NonNull TextView tvLibraryCheckOutText,
      @NonNull TextView tvLibraryCheckOutTitle, @NonNull CardView rootView,
      @NonNull MaterialButton btnLibraryCheckOutCancel, @NonNull MaterialButton btnLibraryCheckOutOk) {
    this.rootView = rootView;
    this.btnLibraryCheckOutCancel = btnLibraryCheckOutCancel;
    this.btnLibraryCheckOutOk = btnLibraryCheckOutOk;
    this.tvLibraryCheckOutText = tvLibraryCheckOutText;
    this.tvLibraryCheckOutTitle = tvLibraryCheckOutTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLibraryCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLibraryCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; parent, if given, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_library_check_out, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLibraryCheckOutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, ok, text, title; the first one not found breaks out with id still set to
    // it.
    missingId: {
      id = R.id.btn_library_check_out_cancel;
      MaterialButton btnLibraryCheckOutCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLibraryCheckOutCancel == null) {
        break missingId;
      }

      id = R.id.btn_library_check_out_ok;
      MaterialButton btnLibraryCheckOutOk = ViewBindings.findChildViewById(rootView, id);
      if (btnLibraryCheckOutOk == null) {
        break missingId;
      }

      id = R.id.tv_library_check_out_text;
      TextView tvLibraryCheckOutText = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryCheckOutText == null) {
        break missingId;
      }

      id = R.id.tv_library_check_out_title;
      TextView tvLibraryCheckOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryCheckOutTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's own order, with text and title ahead of the cast root;
      // a root that is not a CardView throws ClassCastException here.
      return new DialogLibraryCheckOutBinding(tvLibraryCheckOutText, tvLibraryCheckOutTitle,
          (CardView) rootView, btnLibraryCheckOutCancel, btnLibraryCheckOutOk);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
