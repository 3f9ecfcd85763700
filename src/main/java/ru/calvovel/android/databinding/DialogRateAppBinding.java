/*
 * Holds typed references to the views of the dialog_rate_app layout, so callers can reach the
 * rating bar, buttons and texts without repeated lookups. Both inflate overloads end in bind, and
 * a caller that already has an inflated root can call bind directly. bind looks up ten required
 * children by id in a fixed order and builds the object only when every one is found. The first
 * absent id is reported by its resource name in a NullPointerException. All fields are final and
 * set once in the constructor, so an instance keeps pointing at the same views.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogRateAppBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView. getRoot returns it, so the layout's top element
   * must be a CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView badRateText;

  @NonNull
  public final MaterialButton doNotAskAgainButton;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout notRatedButtons;

  @NonNull
  public final MaterialButton notWriteButton;

  @NonNull
  public final LinearLayout ratedButtons;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialButton remindLaterButton;

  @NonNull
  public final MaterialButton writeToSupportButton;

  public DialogRateAppBinding(@NonNull CardView rootView, @NonNull TextView badRateText,
      @NonNull MaterialButton doNotAskAgainButton, @NonNull TextView errorTextMessage,
      @NonNull TextView headerText, @NonNull LinearLayout notRatedButtons,
      @NonNull MaterialButton notWriteButton, @NonNull LinearLayout ratedButtons,
      @NonNull RatingBar ratingBar, @NonNull MaterialButton remindLaterButton,
      @NonNull MaterialButton writeToSupportButton) {
    this.rootView = rootView;
    this.badRateText = badRateText;
    this.doNotAskAgainButton = doNotAskAgainButton;
    this.errorTextMessage = errorTextMessage;
    this.headerText = headerText;
    this.notRatedButtons = notRatedButtons;
    this.notWriteButton = notWriteButton;
    this.ratedButtons = ratedButtons;
    this.ratingBar = ratingBar;
    this.remindLaterButton = remindLaterButton;
    this.writeToSupportButton = writeToSupportButton;
  }

  /**
   * Meets the ViewBinding contract by returning the card root, which is the single view a caller
   * places on screen for this layout.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The parent only supplies
    // matching layout params here. If the inflater attached the view itself, it would return the
    // parent rather than the card, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below. Only a complete
    // set of views reaches the return inside it.
    missingId: {
      id = R.id.bad_rate_text;
      // findViewById searches the root and all its descendants, and returns null when no view has
      // the id.
      TextView badRateText = rootView.findViewById(id);
      if (badRateText == null) {
        break missingId;
      }

      id = R.id.do_not_ask_again_button;
      MaterialButton doNotAskAgainButton = rootView.findViewById(id);
      if (doNotAskAgainButton == null) {
        break missingId;
      }

      id = R.id.error_text_message;
      TextView errorTextMessage = rootView.findViewById(id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.not_rated_buttons;
      LinearLayout notRatedButtons = rootView.findViewById(id);
      if (notRatedButtons == null) {
        break missingId;
      }

      id = R.id.not_write_button;
      MaterialButton notWriteButton = rootView.findViewById(id);
      if (notWriteButton == null) {
        break missingId;
      }

      id = R.id.rated_buttons;
      LinearLayout ratedButtons = rootView.findViewById(id);
      if (ratedButtons == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.remind_later_button;
      MaterialButton remindLaterButton = rootView.findViewById(id);
      if (remindLaterButton == null) {
        break missingId;
      }

      id = R.id.write_to_support_button;
      MaterialButton writeToSupportButton = rootView.findViewById(id);
      if (writeToSupportButton == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView. A root of any other type throws
      // ClassCastException here, even when all ten children were found.
      return new DialogRateAppBinding((CardView) rootView, badRateText, doNotAskAgainButton,
          errorTextMessage, headerText, notRatedButtons, notWriteButton, ratedButtons, ratingBar,
          remindLaterButton, writeToSupportButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string. For example, a layout without rating_bar fails with a message ending in
    // id/rating_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
