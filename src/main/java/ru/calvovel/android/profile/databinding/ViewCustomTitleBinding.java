/*
 * Binds a layout whose root is a ConstraintLayout holding two TextViews, a title and a subtitle.
 * The inflate overloads create the tree and pass its root to bind, which looks up both views by id
 * and either returns the binding or throws, naming the id that was missing.
 */
package ru.calvovel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.profile.R;

public final class ViewCustomTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDialogSubTitle;

  @NonNull
  public final TextView textViewDialogTitle;

  public ViewCustomTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewDialogSubTitle, @NonNull TextView textViewDialogTitle) {
    this.rootView = rootView;
    this.textViewDialogSubTitle = textViewDialogSubTitle;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; the parent only supplies layout
    // parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The subtitle is checked before the title, so if both are missing the exception names the
    // subtitle id.
    missingId: {
      id = R.id.textViewDialogSubTitle;
      TextView textViewDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewDialogTitle;
      TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; this happens
      // only after both TextViews were found.
      return new ViewCustomTitleBinding((ConstraintLayout) rootView, textViewDialogSubTitle,
          textViewDialogTitle);
    }
    // Reached only by a break; getResourceName turns the stored int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
