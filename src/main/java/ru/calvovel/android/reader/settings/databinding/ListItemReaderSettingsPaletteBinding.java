/*
 * Binds the palette settings row: a LinearLayout root that holds two ReaderSettingColorPalette
 * views, one for background color and one for text color, plus a divider view. bind looks up the
 * background palette, then the text palette, then the divider. It builds the instance only when
 * all three are found, and otherwise throws a NullPointerException naming the first one missing.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;
import ru.calvovel.android.reader.settings.view.ReaderSettingColorPalette;

public final class ListItemReaderSettingsPaletteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ReaderSettingColorPalette settingBackgroundColorPalette;

  @NonNull
  public final ReaderSettingColorPalette settingTextColorPalette;

  /**
   * Refers to the same LinearLayout object as rootLayout, since bind passes the root for both. Any
   * change made through either field acts on that one view.
   */
  @NonNull
  public final LinearLayout settingsLayoutCustomColors;

  @NonNull
  public final View vReaderSettingColorDivider;

  public ListItemReaderSettingsPaletteBinding(@NonNull LinearLayout rootLayout,
      @NonNull ReaderSettingColorPalette settingBackgroundColorPalette,
      @NonNull ReaderSettingColorPalette settingTextColorPalette,
      @NonNull LinearLayout settingsLayoutCustomColors, @NonNull View vReaderSettingColorDivider) {
    this.rootLayout = rootLayout;
    this.settingBackgroundColorPalette = settingBackgroundColorPalette;
    this.settingTextColorPalette = settingTextColorPalette;
    this.settingsLayoutCustomColors = settingsLayoutCustomColors;
    this.vReaderSettingColorDivider = vReaderSettingColorDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemReaderSettingsPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReaderSettingsPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to addView. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_reader_settings_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReaderSettingsPaletteBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the first view that was not
    // found, in the order background palette, text palette, divider.
    int id;
    missingId: {
      id = R.id.setting_background_color_palette;
      ReaderSettingColorPalette settingBackgroundColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (settingBackgroundColorPalette == null) {
        break missingId;
      }

      id = R.id.setting_text_color_palette;
      ReaderSettingColorPalette settingTextColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (settingTextColorPalette == null) {
        break missingId;
      }

      // The root layout itself serves as the custom colors container
      LinearLayout settingsLayoutCustomColors = (LinearLayout) rootView;

      // This lookup runs after the root has been cast to LinearLayout. A root of any other type
      // therefore throws a ClassCastException before the divider is checked.
      id = R.id.v_reader_setting_color_divider;
      View vReaderSettingColorDivider = ViewBindings.findChildViewById(rootView, id);
      if (vReaderSettingColorDivider == null) {
        break missingId;
      }

      return new ListItemReaderSettingsPaletteBinding((LinearLayout) rootView,
          settingBackgroundColorPalette, settingTextColorPalette, settingsLayoutCustomColors,
          vReaderSettingColorDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
