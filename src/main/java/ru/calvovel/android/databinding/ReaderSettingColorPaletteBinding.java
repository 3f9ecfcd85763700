/*
 * Binds the reader colour palette setting layout: a LinearLayout root, an inner LinearLayout, a
 * TextView for the palette name and a plain View for the bottom line. bind looks up the three
 * children by ID in a fixed order and returns a binding only when all are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first one that was absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ReaderSettingColorPaletteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout colorPaletteLayout;

  @NonNull
  public final TextView settingPaletteName;

  /**
   * Typed as plain View, so any widget with this ID satisfies bind.
   */
  @NonNull
  public final View viewBottomLine;

  public ReaderSettingColorPaletteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colorPaletteLayout, @NonNull TextView settingPaletteName,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.colorPaletteLayout = colorPaletteLayout;
    this.settingPaletteName = settingPaletteName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_setting_color_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingColorPaletteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run palette layout, palette name, bottom line. id is overwritten before each
      // lookup. With the first found and the second absent, the break leaves id at
      // setting_palette_name and that name ends up in the message.
      id = R.id.color_palette_layout;
      LinearLayout colorPaletteLayout = rootView.findViewById(id);
      if (colorPaletteLayout == null) {
        break missingId;
      }

      id = R.id.setting_palette_name;
      TextView settingPaletteName = rootView.findViewById(id);
      if (settingPaletteName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ReaderSettingColorPaletteBinding((LinearLayout) rootView, colorPaletteLayout,
          settingPaletteName, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
