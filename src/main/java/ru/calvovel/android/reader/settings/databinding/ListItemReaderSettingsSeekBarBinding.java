/*
 * Binds the seek bar settings row, whose layout root is a ReaderSettingSeekBar. No child views are
 * looked up, so rootView and settingBrightnessLevel both refer to the one root object.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.reader.settings.R;
import ru.calvovel.android.reader.settings.view.ReaderSettingSeekBar;

public final class ListItemReaderSettingsSeekBarBinding implements ViewBinding {
  @NonNull
  public final ReaderSettingSeekBar rootView;

  @NonNull
  public final ReaderSettingSeekBar settingBrightnessLevel;

  public ListItemReaderSettingsSeekBarBinding(@NonNull ReaderSettingSeekBar rootView,
      @NonNull ReaderSettingSeekBar settingBrightnessLevel) {
    this.rootView = rootView;
    this.settingBrightnessLevel = settingBrightnessLevel;
  }

  @Override
  @NonNull
  public ReaderSettingSeekBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReaderSettingsSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReaderSettingsSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_reader_settings_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReaderSettingsSeekBarBinding bind(@NonNull View rootView) {
    // Rejects null at once with the message rootView. Casting null would succeed and would leave
    // both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ReaderSettingSeekBar throws a ClassCastException here.
    ReaderSettingSeekBar settingBrightnessLevel = (ReaderSettingSeekBar) rootView;

    return new ListItemReaderSettingsSeekBarBinding((ReaderSettingSeekBar) rootView,
        settingBrightnessLevel);
  }
}
