/*
 * Binds a header layout whose ConstraintLayout root holds a top frame, a close icon and a title
 * text. The inflate overloads create the tree and pass its root to bind. Bind looks up the three
 * children by id in a fixed order and stops at the first one that is absent. A holder is therefore
 * only built with every field filled.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ListItemSelectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivCloseSelectionDialog;

  @NonNull
  public final TextView tvSelectionPopupTitle;

  public ListItemSelectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTopHeader, @NonNull ImageView ivCloseSelectionDialog,
      @NonNull TextView tvSelectionPopupTitle) {
    this.rootView = rootView;
    this.flTopHeader = flTopHeader;
    this.ivCloseSelectionDialog = ivCloseSelectionDialog;
    this.tvSelectionPopupTitle = tvSelectionPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects;
    // attachment, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.list_item_selection_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectionHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups run frame, close icon, title; if the frame and title were both absent, the message
    // would name fl_top_header only.
    missingId: {
      id = R.ViewIds.fl_top_header;
      FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTopHeader == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_selection_dialog;
      ImageView ivCloseSelectionDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelectionDialog == null) {
        break missingId;
      }

      id = R.ViewIds.tv_selection_popup_title;
      TextView tvSelectionPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionPopupTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type that still holds all three
      // children fails with ClassCastException rather than the missing-view error.
      return new ListItemSelectionHeaderBinding((ConstraintLayout) rootView, flTopHeader,
          ivCloseSelectionDialog, tvSelectionPopupTitle);
    }
    // getResourceName gives the full package:id/entry form, so the message ends in, for example,
    // id/tv_selection_popup_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
