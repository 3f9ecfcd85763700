/*
 * Binds the percent settings row, whose layout root is itself a ReaderSettingPercentView. bind
 * looks up no children, so rootView and settingTextLineSpacing both refer to that one root view.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.reader.settings.R;
import ru.calvovel.android.reader.settings.view.ReaderSettingPercentView;

public final class ListItemReaderSettingsPercentBinding implements ViewBinding {
  @NonNull
  public final ReaderSettingPercentView rootView;

  @NonNull
  public final ReaderSettingPercentView settingTextLineSpacing;

  public ListItemReaderSettingsPercentBinding(@NonNull ReaderSettingPercentView rootView,
      @NonNull ReaderSettingPercentView settingTextLineSpacing) {
    this.rootView = rootView;
    this.settingTextLineSpacing = settingTextLineSpacing;
  }

  @Override
  @NonNull
  public ReaderSettingPercentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReaderSettingsPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReaderSettingsPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added with
    // parent.addView.
    View root = inflater.inflate(R.layout.list_item_reader_settings_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReaderSettingsPercentBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass both casts and be stored in both fields. Here
    // it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root of any other type throws a ClassCastException here.
    ReaderSettingPercentView settingTextLineSpacing = (ReaderSettingPercentView) rootView;

    return new ListItemReaderSettingsPercentBinding((ReaderSettingPercentView) rootView,
        settingTextLineSpacing);
  }
}
