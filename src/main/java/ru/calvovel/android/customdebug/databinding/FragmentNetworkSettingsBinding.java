/*
 * Gives typed access to the views of the network settings layout. The static inflate methods load
 * the layout without attaching it, add it to the parent on request, and hand the root to bind.
 * bind looks up every required child view by ID in a fixed order and fills the final fields
 * through the constructor. If any lookup finds nothing, no object is created and an exception
 * names the missing ID instead.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.calvovel.android.customdebug.R;

public final class FragmentNetworkSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; bind casts it, so it must really be a
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The field types, such as SwitchCompat here and SwitchMaterial elsewhere, must match the widget
   * classes in the layout, or the lookup in bind fails on assignment.
   */
  @NonNull
  public final SwitchCompat analyticsProdModeSwitcher;

  @NonNull
  public final Button applyStagingServerSettingsButton;

  @NonNull
  public final TextView catalitFullUrl;

  @NonNull
  public final SwitchMaterial enableCatalitStagingSettingsSwitcher;

  @NonNull
  public final TextView foundationFullUrl;

  @NonNull
  public final SwitchMaterial longTimeoutSwitcher;

  @NonNull
  public final Button networkLogs;

  @NonNull
  public final Button resetStagingServerSettingsButton;

  @NonNull
  public final SwitchMaterial resolveDnsErrorSwitcher;

  @NonNull
  public final SwitchCompat setTestTimeOutForReadReport;

  @NonNull
  public final SwitchMaterial sslModeSwitcher;

  @NonNull
  public final EditText stagingCatalitServerAddressEditText;

  @NonNull
  public final EditText timeOutReadReport;

  @NonNull
  public final Button updateSidButton;

  /**
   * Stores the references without checking them; bind is the path that ensures each one was found
   * before this runs.
   */
  public FragmentNetworkSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchCompat analyticsProdModeSwitcher,
      @NonNull Button applyStagingServerSettingsButton, @NonNull TextView catalitFullUrl,
      @NonNull SwitchMaterial enableCatalitStagingSettingsSwitcher,
      @NonNull TextView foundationFullUrl, @NonNull SwitchMaterial longTimeoutSwitcher,
      @NonNull Button networkLogs, @NonNull Button resetStagingServerSettingsButton,
      @NonNull SwitchMaterial resolveDnsErrorSwitcher,
      @NonNull SwitchCompat setTestTimeOutForReadReport, @NonNull SwitchMaterial sslModeSwitcher,
      @NonNull EditText stagingCatalitServerAddressEditText, @NonNull EditText timeOutReadReport,
      @NonNull Button updateSidButton) {
    this.rootView = rootView;
    this.analyticsProdModeSwitcher = analyticsProdModeSwitcher;
    this.applyStagingServerSettingsButton = applyStagingServerSettingsButton;
    this.catalitFullUrl = catalitFullUrl;
    this.enableCatalitStagingSettingsSwitcher = enableCatalitStagingSettingsSwitcher;
    this.foundationFullUrl = foundationFullUrl;
    this.longTimeoutSwitcher = longTimeoutSwitcher;
    this.networkLogs = networkLogs;
    this.resetStagingServerSettingsButton = resetStagingServerSettingsButton;
    this.resolveDnsErrorSwitcher = resolveDnsErrorSwitcher;
    this.setTestTimeOutForReadReport = setTestTimeOutForReadReport;
    this.sslModeSwitcher = sslModeSwitcher;
    this.stagingCatalitServerAddressEditText = stagingCatalitServerAddressEditText;
    this.timeOutReadReport = timeOutReadReport;
    this.updateSidButton = updateSidButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must add it to
   * a hierarchy.
   */
  @NonNull
  public static FragmentNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false here, so the call returns the layout root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_network_settings, parent, false);
    // The view is added before bind runs, so if an ID is missing it throws only after the root
    // already sits in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value is still there after a
    // break, and names the view that failed.
    int id;
    // Each break jumps past the return straight to the error path. Lookups run in declaration
    // order, so only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.Id.analyticsProdModeSwitcher;
      // findChildViewById returns null when no matching view is found. Its result is assigned to
      // the declared type, so a view of the wrong class fails with ClassCastException rather than
      // null.
      SwitchCompat analyticsProdModeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (analyticsProdModeSwitcher == null) {
        break missingId;
      }

      id = R.Id.applyStagingServerSettingsButton;
      Button applyStagingServerSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (applyStagingServerSettingsButton == null) {
        break missingId;
      }

      id = R.Id.catalit_full_url;
      TextView catalitFullUrl = ViewBindings.findChildViewById(rootView, id);
      if (catalitFullUrl == null) {
        break missingId;
      }

      id = R.Id.enableCatalitStagingSettingsSwitcher;
      SwitchMaterial enableCatalitStagingSettingsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (enableCatalitStagingSettingsSwitcher == null) {
        break missingId;
      }

      id = R.Id.foundation_full_url;
      TextView foundationFullUrl = ViewBindings.findChildViewById(rootView, id);
      if (foundationFullUrl == null) {
        break missingId;
      }

      id = R.Id.longTimeoutSwitcher;
      SwitchMaterial longTimeoutSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (longTimeoutSwitcher == null) {
        break missingId;
      }

      id = R.Id.networkLogs;
      Button networkLogs = ViewBindings.findChildViewById(rootView, id);
      if (networkLogs == null) {
        break missingId;
      }

      id = R.Id.resetStagingServerSettingsButton;
      Button resetStagingServerSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (resetStagingServerSettingsButton == null) {
        break missingId;
      }

      id = R.Id.resolveDnsErrorSwitcher;
      SwitchMaterial resolveDnsErrorSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (resolveDnsErrorSwitcher == null) {
        break missingId;
      }

      id = R.Id.setTestTimeOutForReadReport;
      SwitchCompat setTestTimeOutForReadReport = ViewBindings.findChildViewById(rootView, id);
      if (setTestTimeOutForReadReport == null) {
        break missingId;
      }

      id = R.Id.sslModeSwitcher;
      SwitchMaterial sslModeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (sslModeSwitcher == null) {
        break missingId;
      }

      id = R.Id.stagingCatalitServerAddressEditText;
      EditText stagingCatalitServerAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (stagingCatalitServerAddressEditText == null) {
        break missingId;
      }

      id = R.Id.timeOutReadReport;
      EditText timeOutReadReport = ViewBindings.findChildViewById(rootView, id);
      if (timeOutReadReport == null) {
        break missingId;
      }

      id = R.Id.updateSidButton;
      Button updateSidButton = ViewBindings.findChildViewById(rootView, id);
      if (updateSidButton == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded; the cast throws ClassCastException
      // if the root is not a NestedScrollView.
      return new FragmentNetworkSettingsBinding((NestedScrollView) rootView,
          analyticsProdModeSwitcher, applyStagingServerSettingsButton, catalitFullUrl,
          enableCatalitStagingSettingsSwitcher, foundationFullUrl, longTimeoutSwitcher,
          networkLogs, resetStagingServerSettingsButton, resolveDnsErrorSwitcher,
          setTestTimeOutForReadReport, sslModeSwitcher, stagingCatalitServerAddressEditText,
          timeOutReadReport, updateSidButton);
    }
    // Converts the integer ID into its full resource name, in package:type/entry form. For
    // example, if only the last lookup failed, the name ends in id/updateSidButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a half-filled binding, so every
    // field can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
