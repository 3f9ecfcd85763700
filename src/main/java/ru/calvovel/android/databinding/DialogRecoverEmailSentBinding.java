/*
 * Exposes the views of the dialog_recover_email_sent layout as public final fields: the CardView
 * root, one image and one text view. Both inflate overloads build the tree from the layout and
 * hand its root to bind, and bind can also wrap a tree inflated elsewhere. All lookups happen once
 * in bind, so a missing child ends in an exception instead of a null field.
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

import ru.calvovel.android.R;

public final class DialogRecoverEmailSentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivRecoverAppLogo;

  @NonNull
  public final TextView textEmailSent;

  public DialogRecoverEmailSentBinding(@NonNull CardView rootView,
      @NonNull ImageView ivRecoverAppLogo, @NonNull TextView textEmailSent) {
    this.rootView = rootView;
    this.ivRecoverAppLogo = ivRecoverAppLogo;
    this.textEmailSent = textEmailSent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoverEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoverEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout params and the
    // root is added below. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_recover_email_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoverEmailSentBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error below.
    int id;
    missingId: {
      id = R.id.iv_recover_app_logo;
      ImageView ivRecoverAppLogo = rootView.findViewById(id);
      if (ivRecoverAppLogo == null) {
        break missingId;
      }

      id = R.id.text_email_sent;
      TextView textEmailSent = rootView.findViewById(id);
      if (textEmailSent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root class throws
      // ClassCastException here.
      return new DialogRecoverEmailSentBinding((CardView) rootView, ivRecoverAppLogo, textEmailSent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
