/*
 * Inflates profile_card_item and binds its CardView root to a label, an enable switch, an icon and
 * two text views. Both inflate overloads create the view detached, attach it only when asked, then
 * call bind. bind checks the five children in order and returns a binding only once all are
 * present. The first missing one triggers a NullPointerException carrying its resource name.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ProfileCardItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView addCardLabel;

  /**
   * Found through the generic lookup and cast at assignment, so a view with this id that is not a
   * SwitchCompat fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat cardEnabled;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  public ProfileCardItemBinding(@NonNull CardView root, @NonNull TextView addCardLabel,
      @NonNull SwitchCompat cardEnabled, @NonNull ImageView cardIcon, @NonNull TextView cardName,
      @NonNull TextView cardNumber) {
    this.root = root;
    this.addCardLabel = addCardLabel;
    this.cardEnabled = cardEnabled;
    this.cardIcon = cardIcon;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ProfileCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only borrows its layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.profile_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the message: with card_icon and card_name both absent, the check stops
      // at card_icon and that id is reported.
      id = R.id.add_card_label;
      TextView addCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (addCardLabel == null) {
        break missingId;
      }

      id = R.id.card_enabled;
      SwitchCompat cardEnabled = ViewBindings.findChildViewById(rootView, id);
      if (cardEnabled == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root throws ClassCastException
      // after all five children were found.
      return new ProfileCardItemBinding((CardView) rootView, addCardLabel, cardEnabled, cardIcon,
          cardName, cardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
