/*
 * Binds list_item_paper_offer_text_line: a ConstraintLayout root with a description TextView and
 * an order-number TextView. inflate creates the row and hands it to bind. bind looks both up by id
 * in order and builds the binding only when both are present.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class ListItemPaperOfferTextLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewOrderNumber;

  public ListItemPaperOfferTextLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewOrderNumber) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.textViewOrderNumber = textViewOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaperOfferTextLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaperOfferTextLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent for layout params without attaching. attachToParent true adds the
    // row below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_paper_offer_text_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaperOfferTextLineBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both views are absent, the break happens while
    // id is R.id.textViewDescription, so only that one is named.
    missingId: {
      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewOrderNumber;
      TextView textViewOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderNumber == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      return new ListItemPaperOfferTextLineBinding((ConstraintLayout) rootView,
          textViewDescription, textViewOrderNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
