/*
 * Binds the dialog_fragment_four_book_offer_description layout, rooted at a CardView, to its
 * single required child, a close ImageView. inflate creates the tree and bind checks for that one
 * view, throwing with its resource name if it is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class DialogFragmentFourBookOfferDescriptionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView dialogCloseBtn;

  public DialogFragmentFourBookOfferDescriptionBinding(@NonNull CardView rootView,
      @NonNull ImageView dialogCloseBtn) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFourBookOfferDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFourBookOfferDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it;
    // otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_four_book_offer_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFourBookOfferDescriptionBinding bind(@NonNull View rootView) {
    // With a single lookup, a thrown message can only ever name the dialog_close_btn resource.
    int id;
    missingId: {
      id = R.ViewIds.dialog_close_btn;
      ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      // The CardView cast runs only after the close view is found, so a missing view is reported
      // before a wrong root type.
      return new DialogFragmentFourBookOfferDescriptionBinding((CardView) rootView, dialogCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
