/*
 * Wraps the dialog_ads_mraid_litres layout in typed references. inflate builds the view tree and
 * hands its root to bind, which finds the close button and the recycler by id and keeps them in
 * final fields. Each bind call yields a new object over the same views, and a missing child stops
 * construction with an exception that names its id.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.advertising.CloseTimeoutButton;
import ru.calvovel.android.advertising.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class DialogAdsMraidLitresBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CloseTimeoutButton btnCloseDialogMraid;

  @NonNull
  public final LimitedVelocityRecyclerView rvAdsLitresMraid;

  public DialogAdsMraidLitresBinding(@NonNull LinearLayout root,
      @NonNull CloseTimeoutButton btnCloseDialogMraid,
      @NonNull LimitedVelocityRecyclerView rvAdsLitresMraid) {
    this.root = root;
    this.btnCloseDialogMraid = btnCloseDialogMraid;
    this.rvAdsLitresMraid = rvAdsLitresMraid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAdsMraidLitresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsMraidLitresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, so the returned root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.dialog_ads_mraid_litres, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsMraidLitresBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id_2.btn_close_dialog_mraid;
      CloseTimeoutButton btnCloseDialogMraid = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialogMraid == null) {
        break missingId;
      }

      id = R.id_2.rv_ads_litres_mraid;
      LimitedVelocityRecyclerView rvAdsLitresMraid = ViewBindings.findChildViewById(rootView, id);
      if (rvAdsLitresMraid == null) {
        // For example, if the button is present and the recycler is absent, id still holds
        // rv_ads_litres_mraid when control leaves the block, so the message names the recycler.
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogAdsMraidLitresBinding((LinearLayout) rootView, btnCloseDialogMraid,
          rvAdsLitresMraid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
