/*
 * Wraps the reader_setting_themes layout, a ConstraintLayout holding a CardView, four FrameLayouts
 * and four CenterIconButtonViews named custom, dark, light and sepia. inflate produces the tree,
 * and bind resolves the nine children by id in a fixed order, throwing on the first one absent. It
 * then fills eleven final fields. The root is stored twice, as rootView and as
 * clReaderSettingsTheme, so both names refer to one object.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.CenterIconButtonView;

public final class ReaderSettingThemesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clReaderSettingsTheme;

  @NonNull
  public final CardView cvReaderSettingCustomBackground;

  @NonNull
  public final FrameLayout flSettingThemeCustom;

  @NonNull
  public final FrameLayout flSettingThemeDark;

  @NonNull
  public final FrameLayout flSettingThemeLight;

  @NonNull
  public final FrameLayout flSettingThemeSepia;

  @NonNull
  public final CenterIconButtonView settingThemeCustom;

  @NonNull
  public final CenterIconButtonView settingThemeDark;

  @NonNull
  public final CenterIconButtonView settingThemeLight;

  @NonNull
  public final CenterIconButtonView settingThemeSepia;

  /**
   * Only stores the views it is given and checks nothing; bind is the path that verifies them
   * against the layout.
   */
  public ReaderSettingThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReaderSettingsTheme,
      @NonNull CardView cvReaderSettingCustomBackground,
      @NonNull FrameLayout flSettingThemeCustom,
      @NonNull FrameLayout flSettingThemeDark,
      @NonNull FrameLayout flSettingThemeLight,
      @NonNull FrameLayout flSettingThemeSepia,
      @NonNull CenterIconButtonView settingThemeCustom,
      @NonNull CenterIconButtonView settingThemeDark,
      @NonNull CenterIconButtonView settingThemeLight,
      @NonNull CenterIconButtonView settingThemeSepia) {
    this.rootView = rootView;
    this.clReaderSettingsTheme = clReaderSettingsTheme;
    this.cvReaderSettingCustomBackground = cvReaderSettingCustomBackground;
    this.flSettingThemeCustom = flSettingThemeCustom;
    this.flSettingThemeDark = flSettingThemeDark;
    this.flSettingThemeLight = flSettingThemeLight;
    this.flSettingThemeSepia = flSettingThemeSepia;
    this.settingThemeCustom = settingThemeCustom;
    this.settingThemeDark = settingThemeDark;
    this.settingThemeLight = settingThemeLight;
    this.settingThemeSepia = settingThemeSepia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, serves only as the source of layout params, so the returned view is
    // always the ConstraintLayout root and never the parent.
    View root = inflater.inflate(R.layout.reader_setting_themes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent on this path, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingThemesBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check.
      ConstraintLayout clReaderSettingsTheme = (ConstraintLayout) rootView;

      // Lookups run in the order written: the card, then the four FrameLayouts, then the four
      // buttons. If several views are absent, only the first in this order is reported.
      id = R.id.cv_reader_setting_custom_background;
      CardView cvReaderSettingCustomBackground = rootView.findViewById(id);
      if (cvReaderSettingCustomBackground == null) {
        break missingId;
      }

      id = R.id.fl_setting_theme_custom;
      FrameLayout flSettingThemeCustom = rootView.findViewById(id);
      if (flSettingThemeCustom == null) {
        break missingId;
      }

      id = R.id.fl_setting_theme_dark;
      FrameLayout flSettingThemeDark = rootView.findViewById(id);
      if (flSettingThemeDark == null) {
        break missingId;
      }

      id = R.id.fl_setting_theme_light;
      FrameLayout flSettingThemeLight = rootView.findViewById(id);
      if (flSettingThemeLight == null) {
        break missingId;
      }

      id = R.id.fl_setting_theme_sepia;
      FrameLayout flSettingThemeSepia = rootView.findViewById(id);
      if (flSettingThemeSepia == null) {
        break missingId;
      }

      id = R.id.setting_theme_custom;
      CenterIconButtonView settingThemeCustom = rootView.findViewById(id);
      if (settingThemeCustom == null) {
        break missingId;
      }

      id = R.id.setting_theme_dark;
      CenterIconButtonView settingThemeDark = rootView.findViewById(id);
      if (settingThemeDark == null) {
        break missingId;
      }

      id = R.id.setting_theme_light;
      CenterIconButtonView settingThemeLight = rootView.findViewById(id);
      if (settingThemeLight == null) {
        break missingId;
      }

      id = R.id.setting_theme_sepia;
      CenterIconButtonView settingThemeSepia = rootView.findViewById(id);
      if (settingThemeSepia == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null, so every @NonNull field is
      // filled; rootView and clReaderSettingsTheme receive the same reference.
      return new ReaderSettingThemesBinding((ConstraintLayout) rootView, clReaderSettingsTheme,
          cvReaderSettingCustomBackground, flSettingThemeCustom, flSettingThemeDark,
          flSettingThemeLight, flSettingThemeSepia, settingThemeCustom, settingThemeDark,
          settingThemeLight, settingThemeSepia);
    }
    // For example, if fl_setting_theme_dark is absent, id still holds R.id.fl_setting_theme_dark
    // when the block breaks, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
