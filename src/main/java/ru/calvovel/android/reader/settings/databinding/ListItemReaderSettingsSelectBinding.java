/*
 * Binds the select settings row: a LinearLayout root with a label TextView and a TextView that
 * shows the chosen value. inflate builds the layout and passes it to bind. bind finds
 * setting_label and then tv_setting_spinner_value, and builds the instance only when both exist.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ListItemReaderSettingsSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView settingLabel;

  @NonNull
  public final TextView tvSettingSpinnerValue;

  public ListItemReaderSettingsSelectBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView settingLabel, @NonNull TextView tvSettingSpinnerValue) {
    this.rootLayout = rootLayout;
    this.settingLabel = settingLabel;
    this.tvSettingSpinnerValue = tvSettingSpinnerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemReaderSettingsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReaderSettingsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params, and attaching is left to addView. A true attachToParent
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.list_item_reader_settings_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReaderSettingsSelectBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. A break therefore reports the first
    // missing view, checking the label before the value, by its resource name.
    int id;
    missingId: {
      id = R.id.setting_label;
      TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      id = R.id.tv_setting_spinner_value;
      TextView tvSettingSpinnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingSpinnerValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after both
      // TextViews were found.
      return new ListItemReaderSettingsSelectBinding((LinearLayout) rootView, settingLabel,
          tvSettingSpinnerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
