/*
 * Binds a list row whose LinearLayout root holds a card and an action button. The inflate
 * overloads build the row and pass its root to bind. Bind looks up the button and then the card by
 * id. It then reuses the root as horizontalBookCard instead of looking it up, so rootView and
 * horizontalBookCard are one object.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ListitemMyBooksRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButtonReg;

  @NonNull
  public final CardView content;

  /**
   * The same LinearLayout instance as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout horizontalBookCard;

  public ListitemMyBooksRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButtonReg, @NonNull CardView content,
      @NonNull LinearLayout horizontalBookCard) {
    this.rootView = rootView;
    this.actionButtonReg = actionButtonReg;
    this.content = content;
    this.horizontalBookCard = horizontalBookCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMyBooksRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMyBooksRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row's own LinearLayout is returned for bind to cast.
    View root = inflater.inflate(R.layout.listitem_my_books_register, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMyBooksRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The button is resolved before the card, so if both are missing only action_button_reg is
      // named.
      id = R.ViewIds.action_button_reg;
      MaterialButton actionButtonReg = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonReg == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup is needed for this field, so it cannot hit the missing-view exit; a root that is
      // not a LinearLayout throws ClassCastException here, after both lookups pass.
      LinearLayout horizontalBookCard = (LinearLayout) rootView;

      return new ListitemMyBooksRegisterBinding((LinearLayout) rootView, actionButtonReg, content,
          horizontalBookCard);
    }
    // Reached only by a failed lookup, with id set to the button's or the card's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
