/*
 * Gives typed access to the update-app dialog layout: a CardView root holding title and
 * description TextViews plus two MaterialButtons. inflate builds the tree and passes it to bind.
 * bind resolves the four children in turn and throws a NullPointerException naming the first id it
 * could not find.
 */
package ru.calvovel.android.inappupdate.databinding;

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

import ru.calvovel.android.inappupdate.R;

/**
 * ViewBinding for {@code dialog_update_app.xml} provides type-safe way to access the views in
 * <code>layout</code>
 * {@link DialogUpdateAppBinding} instead of using {@code findViewById} to get the references to
 * the views in <code>layout</code>.
 *
 * DialogUpdateAppBinding implements {@link ViewBinding} which provides a reference to the root
 * {@link View} which it is associated with.
 */
public final class DialogUpdateAppBinding implements ViewBinding {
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
   * The parameter order (descriptionText, titleText, rootView, remindLater, update) differs from
   * the field order, so callers must follow this signature. bind passes the views in exactly this
   * order.
   */
  public DialogUpdateAppBinding(@NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull CardView rootView, @NonNull MaterialButton remindLater,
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
    // The parent is used only to build layout params. Attaching is left to addView so that
    // attachToParent controls it.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing view. Only a complete set of views
    // reaches the constructor call.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.remind_later;
      MaterialButton remindLater = ViewBindings.findChildViewById(rootView, id);
      if (remindLater == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.update;
      MaterialButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another type throws
      // ClassCastException here.
      return new DialogUpdateAppBinding(descriptionText, titleText, (CardView) rootView,
          remindLater, update);
    }
    // Produces the readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
