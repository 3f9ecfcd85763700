/*
 * Wraps layout_gift_confirmation_dialog, whose root is a CardView with a title and two text views
 * named for the cancel and take-gift actions. Unlike the other bindings here, the root is also
 * exposed under a second field, and only the three text views are looked up by id. inflate creates
 * the tree and calls bind, which either returns a complete binding or throws, naming the first
 * missing text view.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.tiles.R;

public final class LayoutGiftConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the same object as rootView, because bind passes the root in twice; it is not found by a
   * separate child lookup.
   */
  @NonNull
  public final CardView dialogGiftConfirmationRoot;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewTakeGift;

  @NonNull
  public final TextView textViewTitle;

  public LayoutGiftConfirmationDialogBinding(@NonNull CardView rootView,
      @NonNull CardView dialogGiftConfirmationRoot, @NonNull TextView textViewCancel,
      @NonNull TextView textViewTakeGift, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.dialogGiftConfirmationRoot = dialogGiftConfirmationRoot;
    this.textViewCancel = textViewCancel;
    this.textViewTakeGift = textViewTakeGift;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftConfirmationDialogBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // even when all three text views exist.
    CardView dialogGiftConfirmationRoot = (CardView) rootView;

    // The labeled block reports the first miss in order. For example, if textViewTakeGift is
    // absent, id is R.id.textViewTakeGift at the break and textViewTitle is never checked.
    int id;
    missingId: {
      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewTakeGift;
      TextView textViewTakeGift = ViewBindings.findChildViewById(rootView, id);
      if (textViewTakeGift == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutGiftConfirmationDialogBinding((CardView) rootView,
          dialogGiftConfirmationRoot, textViewCancel, textViewTakeGift, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
