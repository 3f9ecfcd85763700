/*
 * Binds the reader_setting_typeface layout: a LinearLayout root with a text label and an
 * AppCompatSpinner, created by inflate or wrapped by bind, which checks that both children exist
 * before building the binding.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ReaderSettingTypefaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView settingLabel;

  @NonNull
  public final AppCompatSpinner settingsSpinner;

  public ReaderSettingTypefaceBinding(@NonNull LinearLayout root, @NonNull TextView settingLabel,
      @NonNull AppCompatSpinner settingsSpinner) {
    this.root = root;
    this.settingLabel = settingLabel;
    this.settingsSpinner = settingsSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReaderSettingTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so it returns the layout root itself; when
    // attachToParent is set, the root is added to parent afterwards and bind then wraps it.
    View root = inflater.inflate(R.layout.reader_setting_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingTypefaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label is looked up before the spinner, so if both are missing the exception names
      // setting_label.
      id = R.ViewIds.setting_label;
      TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      id = R.ViewIds.settings_spinner;
      AppCompatSpinner settingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (settingsSpinner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, after both
      // lookups have succeeded.
      return new ReaderSettingTypefaceBinding((LinearLayout) rootView, settingLabel, settingsSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
