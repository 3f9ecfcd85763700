/*
 * Binds the dialog_update_app layout, a CardView holding a title, a description and two buttons,
 * to final fields. inflate creates the tree and passes its root to bind. bind looks up the four
 * children by id and either returns a binding with all of them set or throws naming the first id
 * it could not find.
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

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  /**
   * bind casts the received root to CardView, so the layout's top element must be a CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton remindLater;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton update;

  /**
   * Stores the references as given without checks. bind is the path that guarantees each argument
   * is non-null.
   */
  public DialogUpdateAppBinding(@NonNull CardView rootView, @NonNull TextView descriptionText,
      @NonNull MaterialButton remindLater, @NonNull TextView titleText,
      @NonNull MaterialButton update) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.remindLater = remindLater;
    this.titleText = titleText;
    this.update = update;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. With attachToParent true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Ids are checked in this order. If description_text is present and remind_later is absent,
    // the break leaves id at R.id.remind_later.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.remind_later;
      MaterialButton remindLater = rootView.findViewById(id);
      if (remindLater == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.update;
      MaterialButton update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a CardView throws
      // ClassCastException here.
      return new DialogUpdateAppBinding((CardView) rootView, descriptionText, remindLater, titleText,
          update);
    }
    // id still holds the failing lookup's value, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
