/*
 * Wraps the reader_setting_typeface layout, a LinearLayout with a TextView label and an
 * AppCompatSpinner. bind looks up the label and then the spinner, and stops on the first one
 * missing. Otherwise it returns a holder whose final fields point at those two views.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ReaderSettingTypefaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView settingLabel;

  @NonNull
  public final AppCompatSpinner settingsSpinner;

  public ReaderSettingTypefaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingLabel, @NonNull AppCompatSpinner settingsSpinner) {
    this.rootView = rootView;
    this.settingLabel = settingLabel;
    this.settingsSpinner = settingsSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root even when parent is given; with attachToRoot
    // true, inflate would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.reader_setting_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingTypefaceBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.setting_label;
      TextView settingLabel = rootView.findViewById(id);
      if (settingLabel == null) {
        break missingId;
      }

      id = R.id.settings_spinner;
      AppCompatSpinner settingsSpinner = rootView.findViewById(id);
      if (settingsSpinner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view NullPointerException.
      return new ReaderSettingTypefaceBinding((LinearLayout) rootView, settingLabel,
          settingsSpinner);
    }
    // The name comes back in package:type/entry form; for example, it ends in id/settings_spinner
    // when only the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
