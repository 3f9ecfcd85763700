/*
 * Gives typed access to the five TextViews of a dialog layout rooted in a RelativeLayout.
 * Inflation goes through the three-argument inflate, which hands the new root to bind. bind finds
 * each child by ID in a fixed order and either returns a fully populated binding or throws, naming
 * the first absent ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

/**
 * Unlike the CardView-rooted dialog bindings, getRoot here returns a RelativeLayout, matching the
 * cast in bind.
 */
public final class DialogInfoAboutDraftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvBodyBuyDraftDialog;

  @NonNull
  public final TextView tvBodyDraftDialog;

  @NonNull
  public final TextView tvCancelDraftDialog;

  @NonNull
  public final TextView tvOkDraftDialog;

  @NonNull
  public final TextView tvTitleDraftDialog;

  public DialogInfoAboutDraftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBodyBuyDraftDialog, @NonNull TextView tvBodyDraftDialog,
      @NonNull TextView tvCancelDraftDialog, @NonNull TextView tvOkDraftDialog,
      @NonNull TextView tvTitleDraftDialog) {
    this.rootView = rootView;
    this.tvBodyBuyDraftDialog = tvBodyBuyDraftDialog;
    this.tvBodyDraftDialog = tvBodyDraftDialog;
    this.tvCancelDraftDialog = tvCancelDraftDialog;
    this.tvOkDraftDialog = tvOkDraftDialog;
    this.tvTitleDraftDialog = tvTitleDraftDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoAboutDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied as LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoAboutDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_info_about_draft, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoAboutDraftBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing view. For example, if
    // tv_cancel_draft_dialog is absent, the first two lookups pass, the third breaks, and id still
    // holds R.id.tv_cancel_draft_dialog.
    missingId: {
      id = R.id.tv_body_buy_draft_dialog;
      TextView tvBodyBuyDraftDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyBuyDraftDialog == null) {
        break missingId;
      }

      id = R.id.tv_body_draft_dialog;
      TextView tvBodyDraftDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyDraftDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel_draft_dialog;
      TextView tvCancelDraftDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDraftDialog == null) {
        break missingId;
      }

      id = R.id.tv_ok_draft_dialog;
      TextView tvOkDraftDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvOkDraftDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_draft_dialog;
      TextView tvTitleDraftDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDraftDialog == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new DialogInfoAboutDraftBinding((RelativeLayout) rootView, tvBodyBuyDraftDialog,
          tvBodyDraftDialog, tvCancelDraftDialog, tvOkDraftDialog, tvTitleDraftDialog);
    }
    // The message carries the full resource name from getResourceName, including package and type,
    // not the bare numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
