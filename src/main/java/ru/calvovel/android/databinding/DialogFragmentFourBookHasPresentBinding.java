/*
 * Binds the dialog_fragment_four_book_has_present layout, rooted at a CardView, to a close
 * ImageView and two MaterialButtons, plus a second field for the root itself. The inflate
 * overloads create the tree and defer to bind. bind looks up the three children by id and builds
 * the binding only when all are found; otherwise it throws with the first missing id's resource
 * name.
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

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogFragmentFourBookHasPresentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView dialogCloseBtn;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by a lookup, so
   * both fields always point at one CardView.
   */
  @NonNull
  public final CardView dialogFragmentFourBookHasPresentRoot;

  @NonNull
  public final MaterialButton laterButton;

  @NonNull
  public final MaterialButton okButton;

  public DialogFragmentFourBookHasPresentBinding(@NonNull CardView rootView,
      @NonNull ImageView dialogCloseBtn, @NonNull CardView dialogFragmentFourBookHasPresentRoot,
      @NonNull MaterialButton laterButton, @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogFragmentFourBookHasPresentRoot = dialogFragmentFourBookHasPresentRoot;
    this.laterButton = laterButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFourBookHasPresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFourBookHasPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a parent only supplies layout params; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_fragment_four_book_has_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFourBookHasPresentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.dialog_close_btn;
      ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      // The cast runs between the first and second lookups, so a non-CardView root throws
      // ClassCastException after dialog_close_btn is found but before later_button and ok_button
      // are checked.
      CardView dialogFragmentFourBookHasPresentRoot = (CardView) rootView;

      id = R.ViewIds.later_button;
      MaterialButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.ViewIds.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Casting the root again yields the same object already held in
      // dialogFragmentFourBookHasPresentRoot.
      return new DialogFragmentFourBookHasPresentBinding((CardView) rootView, dialogCloseBtn,
          dialogFragmentFourBookHasPresentRoot, laterButton, okButton);
    }
    // Reached only via a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
