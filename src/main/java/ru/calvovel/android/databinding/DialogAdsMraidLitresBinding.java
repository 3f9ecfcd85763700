/*
 * Binds the views of R.layout.dialog_ads_mraid_litres. Both inflate methods build the view tree
 * and hand its root to bind, which looks up a CloseTimeoutButton and a LimitedVelocityRecyclerView
 * by id. bind then stores them, together with the LinearLayout root, in final fields. Callers
 * reach the child views through these fields and use getRoot to place the whole tree, for example
 * as dialog content.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.ui.views.CloseTimeoutButton;

public final class DialogAdsMraidLitresBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CloseTimeoutButton btnCloseDialogMraid;

  @NonNull
  public final LimitedVelocityRecyclerView rvAdsLitresMraid;

  public DialogAdsMraidLitresBinding(@NonNull LinearLayout rootView,
      @NonNull CloseTimeoutButton btnCloseDialogMraid,
      @NonNull LimitedVelocityRecyclerView rvAdsLitresMraid) {
    this.rootView = rootView;
    this.btnCloseDialogMraid = btnCloseDialogMraid;
    this.rvAdsLitresMraid = rvAdsLitresMraid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdsMraidLitresBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsMraidLitresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the layout's own top view rather than the parent, so bind
    // searches the inflated tree; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_ads_mraid_litres, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsMraidLitresBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_close_dialog_mraid;
      CloseTimeoutButton btnCloseDialogMraid = rootView.findViewById(id);
      if (btnCloseDialogMraid == null) {
        break missingId;
      }

      id = R.id.rv_ads_litres_mraid;
      LimitedVelocityRecyclerView rvAdsLitresMraid = rootView.findViewById(id);
      if (rvAdsLitresMraid == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails with
      // ClassCastException, and only after both lookups succeed.
      return new DialogAdsMraidLitresBinding((LinearLayout) rootView, btnCloseDialogMraid,
          rvAdsLitresMraid);
    }
    // id still holds the lookup that failed; if the button is found but the list is not, the
    // message names rv_ads_litres_mraid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
