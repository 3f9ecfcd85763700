/*
 * Wraps the dialog_second_book_gift_present layout: a CardView root and one child TextView, found
 * by the same ID used in the gift-info dialog. inflate builds the tree from the layout and passes
 * the root to bind, which looks up the child once and throws if it is missing.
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

import ru.calvovel.android.R;

public final class DialogSecondBookGiftPresentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Declared as TextView, so any TextView subclass in the layout, such as a button, satisfies the
   * lookup.
   */
  @NonNull
  public final TextView chooseBookActionBtn;

  public DialogSecondBookGiftPresentBinding(@NonNull CardView rootView,
      @NonNull TextView chooseBookActionBtn) {
    this.rootView = rootView;
    this.chooseBookActionBtn = chooseBookActionBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondBookGiftPresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondBookGiftPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so only on request. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_second_book_gift_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondBookGiftPresentBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error below.
    int id;
    missingId: {
      id = R.id.choose_book_action_btn;
      TextView chooseBookActionBtn = rootView.findViewById(id);
      if (chooseBookActionBtn == null) {
        break missingId;
      }

      // Requires the layout's root to be a CardView; another root class throws ClassCastException.
      return new DialogSecondBookGiftPresentBinding((CardView) rootView, chooseBookActionBtn);
    }
    // With one lookup, a failure here can only mean choose_book_action_btn is absent from this
    // tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
