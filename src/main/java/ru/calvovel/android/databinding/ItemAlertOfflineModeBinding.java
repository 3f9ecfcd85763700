/*
 * Wraps a layout whose root is one ComposeView, exposed as both root and itemAlertOfflineMode.
 * bind checks the view for null and casts it, with no child lookups and no missing-id error path.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ItemAlertOfflineModeBinding implements ViewBinding {
  @NonNull
  public final ComposeView root;

  /**
   * Holds the same ComposeView as root.
   */
  @NonNull
  public final ComposeView itemAlertOfflineMode;

  public ItemAlertOfflineModeBinding(@NonNull ComposeView root,
      @NonNull ComposeView itemAlertOfflineMode) {
    this.root = root;
    this.itemAlertOfflineMode = itemAlertOfflineMode;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }

  @NonNull
  public static ItemAlertOfflineModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_alert_offline_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertOfflineModeBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops a binding with null fields and
    // reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView itemAlertOfflineMode = (ComposeView) rootView;

    return new ItemAlertOfflineModeBinding(itemAlertOfflineMode, itemAlertOfflineMode);
  }
}
