/*
 * Wraps the dialog_select_partner_payment layout: a FrameLayout root, one TextView and two
 * MaterialButtons, all kept as public final fields. inflate builds the tree from the layout and
 * hands the root to bind, which also accepts a tree inflated elsewhere. bind checks the three
 * children in a fixed order, so only the first missing one is reported. A returned binding never
 * holds a null field.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogSelectPartnerPaymentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView booksLeftView;

  @NonNull
  public final MaterialButton buyButton;

  /**
   * Both buttons are typed as MaterialButton, so a plain Button with either ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton getForFreeButton;

  public DialogSelectPartnerPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView booksLeftView, @NonNull MaterialButton buyButton,
      @NonNull MaterialButton getForFreeButton) {
    this.rootView = rootView;
    this.booksLeftView = booksLeftView;
    this.buyButton = buyButton;
    this.getForFreeButton = getForFreeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPartnerPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPartnerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and the parent only supplies layout params; attaching
    // happens through addView when requested. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_select_partner_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPartnerPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error below.
    int id;
    missingId: {
      id = R.id.books_left_view;
      TextView booksLeftView = rootView.findViewById(id);
      if (booksLeftView == null) {
        break missingId;
      }

      // Lookup order is books_left_view, buy_button, get_for_free_button. If both buttons are
      // missing, the exception names buy_button.
      id = R.id.buy_button;
      MaterialButton buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.get_for_free_button;
      MaterialButton getForFreeButton = rootView.findViewById(id);
      if (getForFreeButton == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's root element to be a FrameLayout or a subclass
      // of it.
      return new DialogSelectPartnerPaymentBinding((FrameLayout) rootView, booksLeftView, buyButton,
          getForFreeButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
