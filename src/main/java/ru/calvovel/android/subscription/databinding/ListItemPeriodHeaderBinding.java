/*
 * Binds list_item_period_header: a ConstraintLayout root with a description TextView and a header
 * TextView. inflate builds the row and passes it to bind. bind looks up textViewDescription and
 * then textViewHeader, returning a binding only when both exist.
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

public final class ListItemPeriodHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewHeader;

  public ListItemPeriodHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeriodHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPeriodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach. attachToParent true then
    // adds the row and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_period_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPeriodHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. With the description found and the header absent, the
    // break leaves id at R.id.textViewHeader, so the message names that entry.
    missingId: {
      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups succeed, so a wrong root type raises
      // ClassCastException only when no child is missing.
      return new ListItemPeriodHeaderBinding((ConstraintLayout) rootView, textViewDescription,
          textViewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
