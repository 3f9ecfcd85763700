/*
 * Binds the reader_setting_themes layout, a ConstraintLayout holding a card, four FrameLayouts and
 * four CenterIconButtonView instances for the custom, dark, light and sepia themes. The two
 * inflate overloads create the view tree and hand it to bind. bind looks up each child by ID in a
 * fixed order and either builds the binding with every view set or throws, naming the first ID it
 * could not find. An instance only holds these references and adds no behaviour beyond getRoot.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.views.CenterIconButtonView;
import ru.calvovel.android.reader.settings.R;

public final class ReaderSettingThemesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Refers to the same object as root; bind fills both from the one root view.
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
   * Stores the given views as they are, so a caller other than bind must pass real views itself to
   * keep the NonNull fields true.
   */
  public ReaderSettingThemesBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clReaderSettingsTheme,
      @NonNull CardView cvReaderSettingCustomBackground, @NonNull FrameLayout flSettingThemeCustom,
      @NonNull FrameLayout flSettingThemeDark, @NonNull FrameLayout flSettingThemeLight,
      @NonNull FrameLayout flSettingThemeSepia, @NonNull CenterIconButtonView settingThemeCustom,
      @NonNull CenterIconButtonView settingThemeDark,
      @NonNull CenterIconButtonView settingThemeLight,
      @NonNull CenterIconButtonView settingThemeSepia) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static ReaderSettingThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than parent, which bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.reader_setting_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingThemesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as clReaderSettingsTheme, so it needs no lookup or missing check; a
      // root of another type throws ClassCastException here, before any lookup.
      ConstraintLayout clReaderSettingsTheme = (ConstraintLayout) rootView;
      // The nine lookups run in this order and id is set before each, so after a break id holds
      // the first missing one; with both dark-theme views absent, fl_setting_theme_dark is
      // reported.
      id = R.ViewIds.cv_reader_setting_custom_background;
      CardView cvReaderSettingCustomBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvReaderSettingCustomBackground == null) {
        break missingId;
      }

      id = R.ViewIds.fl_setting_theme_custom;
      FrameLayout flSettingThemeCustom = ViewBindings.findChildViewById(rootView, id);
      if (flSettingThemeCustom == null) {
        break missingId;
      }

      id = R.ViewIds.fl_setting_theme_dark;
      FrameLayout flSettingThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (flSettingThemeDark == null) {
        break missingId;
      }

      id = R.ViewIds.fl_setting_theme_light;
      FrameLayout flSettingThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (flSettingThemeLight == null) {
        break missingId;
      }

      id = R.ViewIds.fl_setting_theme_sepia;
      FrameLayout flSettingThemeSepia = ViewBindings.findChildViewById(rootView, id);
      if (flSettingThemeSepia == null) {
        break missingId;
      }

      id = R.ViewIds.setting_theme_custom;
      CenterIconButtonView settingThemeCustom = ViewBindings.findChildViewById(rootView, id);
      if (settingThemeCustom == null) {
        break missingId;
      }

      id = R.ViewIds.setting_theme_dark;
      CenterIconButtonView settingThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (settingThemeDark == null) {
        break missingId;
      }

      id = R.ViewIds.setting_theme_light;
      CenterIconButtonView settingThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (settingThemeLight == null) {
        break missingId;
      }

      id = R.ViewIds.setting_theme_sepia;
      CenterIconButtonView settingThemeSepia = ViewBindings.findChildViewById(rootView, id);
      if (settingThemeSepia == null) {
        break missingId;
      }

      return new ReaderSettingThemesBinding((ConstraintLayout) rootView, clReaderSettingsTheme,
          cvReaderSettingCustomBackground, flSettingThemeCustom, flSettingThemeDark,
          flSettingThemeLight, flSettingThemeSepia, settingThemeCustom, settingThemeDark,
          settingThemeLight, settingThemeSepia);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
