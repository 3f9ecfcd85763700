/*
 * Binds the views of the reader settings screen to typed fields, so callers can reach every
 * control without doing their own lookups. Callers get an instance from one of the two inflate
 * overloads, which inflate the layout and hand its root to bind. They can also call bind directly
 * on a view they have already inflated. bind looks up each required view by ID in a fixed order,
 * stops at the first one that is absent, and only then runs the constructor, which stores each
 * reference in a final field. Each field is set once, and the class keeps no other state.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.reader.views.ReaderSettingColorPalette;
import ru.calvovel.android.reader.views.ReaderSettingPercentView;
import ru.calvovel.android.reader.views.ReaderSettingSeekBar;
import ru.calvovel.android.reader.views.ReaderSettingShowMore;
import ru.calvovel.android.reader.views.ReaderSettingThemeView;
import ru.calvovel.android.reader.views.ReaderSettingTypeface;
import ru.calvovel.android.reader.views.SettingSwitchView;

/**
 * Holds view references only; nothing here reads or writes a setting value, so each control's
 * behaviour lives in its own view class and in the code that uses this binding.
 */
public final class FragmentReaderSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes this same RelativeLayout object as parentLayout too,
   * so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allSettings;

  /**
   * Uses the same ReaderSettingTypeface class as settingOrientation and settingTextTypeface, so
   * these three fields differ only by the layout element they are bound to.
   */
  @NonNull
  public final ReaderSettingTypeface animationTypeView;

  /**
   * The only nullable field: bind looks up item_settings_card without a null check, so this is
   * null whenever the inflated layout lacks that ID, and callers must check it before use.
   */
  @Nullable
  public final CardView itemSettingsCard;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Typed as plain View, so only View methods are reachable here; callers that need
   * scroll-specific calls must cast it themselves.
   */
  @NonNull
  public final View readerSettingsScrollview;

  @NonNull
  public final ReaderSettingColorPalette settingBackgroundColorPalette;

  @NonNull
  public final SettingSwitchView settingBookTitle;

  @NonNull
  public final ReaderSettingSeekBar settingBrightnessLevel;

  @NonNull
  public final SettingSwitchView settingByVolumeButtons;

  @NonNull
  public final SettingSwitchView settingCustomColors;

  @NonNull
  public final SettingSwitchView settingEnableStatusBar;

  @NonNull
  public final SettingSwitchView settingEnableSync;

  @NonNull
  public final SettingSwitchView settingEnableSyncConfirm;

  @NonNull
  public final SettingSwitchView settingEnableTwoColumns;

  @NonNull
  public final SettingSwitchView settingHyphenation;

  @NonNull
  public final ReaderSettingPercentView settingJustify;

  @NonNull
  public final SettingSwitchView settingLightByGesture;

  @NonNull
  public final ReaderSettingTypeface settingOrientation;

  @NonNull
  public final SettingSwitchView settingReverseTapZones;

  @NonNull
  public final SettingSwitchView settingSystemBrightness;

  @NonNull
  public final SettingSwitchView settingSystemTheme;

  @NonNull
  public final ReaderSettingColorPalette settingTextColorPalette;

  @NonNull
  public final ReaderSettingPercentView settingTextFontSize;

  @NonNull
  public final ReaderSettingPercentView settingTextLineSpacing;

  @NonNull
  public final ReaderSettingPercentView settingTextRowWidth;

  @NonNull
  public final ReaderSettingTypeface settingTextTypeface;

  @NonNull
  public final ReaderSettingThemeView settingThemes;

  @NonNull
  public final LinearLayout settingsLayoutAll;

  @NonNull
  public final LinearLayout settingsLayoutCustomColors;

  @NonNull
  public final View settingsShadow;

  @NonNull
  public final LinearLayout settingsShort;

  @NonNull
  public final ReaderSettingShowMore settingsShowMore;

  /**
   * Copies its arguments without checking them, so it relies on the caller to pass non-null views
   * for every parameter except itemSettingsCard; bind also passes the same root object as both
   * rootView and parentLayout.
   */
  public FragmentReaderSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allSettings, @NonNull ReaderSettingTypeface animationTypeView,
      @Nullable CardView itemSettingsCard, @NonNull RelativeLayout parentLayout,
      @NonNull View readerSettingsScrollview,
      @NonNull ReaderSettingColorPalette settingBackgroundColorPalette,
      @NonNull SettingSwitchView settingBookTitle,
      @NonNull ReaderSettingSeekBar settingBrightnessLevel,
      @NonNull SettingSwitchView settingByVolumeButtons,
      @NonNull SettingSwitchView settingCustomColors,
      @NonNull SettingSwitchView settingEnableStatusBar,
      @NonNull SettingSwitchView settingEnableSync,
      @NonNull SettingSwitchView settingEnableSyncConfirm,
      @NonNull SettingSwitchView settingEnableTwoColumns,
      @NonNull SettingSwitchView settingHyphenation, @NonNull ReaderSettingPercentView settingJustify,
      @NonNull SettingSwitchView settingLightByGesture,
      @NonNull ReaderSettingTypeface settingOrientation,
      @NonNull SettingSwitchView settingReverseTapZones,
      @NonNull SettingSwitchView settingSystemBrightness,
      @NonNull SettingSwitchView settingSystemTheme,
      @NonNull ReaderSettingColorPalette settingTextColorPalette,
      @NonNull ReaderSettingPercentView settingTextFontSize,
      @NonNull ReaderSettingPercentView settingTextLineSpacing,
      @NonNull ReaderSettingPercentView settingTextRowWidth,
      @NonNull ReaderSettingTypeface settingTextTypeface,
      @NonNull ReaderSettingThemeView settingThemes, @NonNull LinearLayout settingsLayoutAll,
      @NonNull LinearLayout settingsLayoutCustomColors, @NonNull View settingsShadow,
      @NonNull LinearLayout settingsShort, @NonNull ReaderSettingShowMore settingsShowMore) {
    this.rootView = rootView;
    this.allSettings = allSettings;
    this.animationTypeView = animationTypeView;
    this.itemSettingsCard = itemSettingsCard;
    this.parentLayout = parentLayout;
    this.readerSettingsScrollview = readerSettingsScrollview;
    this.settingBackgroundColorPalette = settingBackgroundColorPalette;
    this.settingBookTitle = settingBookTitle;
    this.settingBrightnessLevel = settingBrightnessLevel;
    this.settingByVolumeButtons = settingByVolumeButtons;
    this.settingCustomColors = settingCustomColors;
    this.settingEnableStatusBar = settingEnableStatusBar;
    this.settingEnableSync = settingEnableSync;
    this.settingEnableSyncConfirm = settingEnableSyncConfirm;
    this.settingEnableTwoColumns = settingEnableTwoColumns;
    this.settingHyphenation = settingHyphenation;
    this.settingJustify = settingJustify;
    this.settingLightByGesture = settingLightByGesture;
    this.settingOrientation = settingOrientation;
    this.settingReverseTapZones = settingReverseTapZones;
    this.settingSystemBrightness = settingSystemBrightness;
    this.settingSystemTheme = settingSystemTheme;
    this.settingTextColorPalette = settingTextColorPalette;
    this.settingTextFontSize = settingTextFontSize;
    this.settingTextLineSpacing = settingTextLineSpacing;
    this.settingTextRowWidth = settingTextRowWidth;
    this.settingTextTypeface = settingTextTypeface;
    this.settingThemes = settingThemes;
    this.settingsLayoutAll = settingsLayoutAll;
    this.settingsLayoutCustomColors = settingsLayoutCustomColors;
    this.settingsShadow = settingsShadow;
    this.settingsShort = settingsShort;
    this.settingsShowMore = settingsShowMore;
  }

  /**
   * Satisfies ViewBinding by returning the stored root; the RelativeLayout return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add it to the view hierarchy.
   */
  @NonNull
  public static FragmentReaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by a separate addView. That
   * way the view passed to bind is the inflated root and not the parent, which inflate(..., true)
   * would return. A parent given with attachToParent false still lets LayoutInflater build layout
   * params from it. With attachToParent true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentReaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reader_settings, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required lookup first stores its resource ID in id and breaks out of the labelled block
   * on null, so after the block id names the view that failed. The first missing view in lookup
   * order is the one reported. If every view is found, the block returns and the code after it
   * never runs. A view of the wrong class makes its cast throw a ClassCastException instead.
   */
  @NonNull
  public static FragmentReaderSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_settings;
      LinearLayout allSettings = (LinearLayout) rootView.findViewById(id);
      if (allSettings == null) {
        break missingId;
      }

      id = R.id.animation_type_view;
      ReaderSettingTypeface animationTypeView = (ReaderSettingTypeface) rootView.findViewById(id);
      if (animationTypeView == null) {
        break missingId;
      }

      // No null check and no assignment to id: a missing card is allowed and simply yields a null
      // field.
      CardView itemSettingsCard = (CardView) rootView.findViewById(R.id.item_settings_card);

      // The root itself serves as parentLayout. If the root is not a RelativeLayout, this cast
      // throws a ClassCastException here, before any later lookup, so a wrong root type is
      // reported ahead of any missing view.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.reader_settings_scrollview;
      // Only checked for presence, with no cast, so any View subclass carrying this ID is
      // accepted.
      View readerSettingsScrollview = rootView.findViewById(id);
      if (readerSettingsScrollview == null) {
        break missingId;
      }

      id = R.id.setting_background_color_palette;
      ReaderSettingColorPalette settingBackgroundColorPalette = (ReaderSettingColorPalette) rootView.findViewById(id);
      if (settingBackgroundColorPalette == null) {
        break missingId;
      }

      id = R.id.setting_book_title;
      SettingSwitchView settingBookTitle = (SettingSwitchView) rootView.findViewById(id);
      if (settingBookTitle == null) {
        break missingId;
      }

      id = R.id.setting_brightness_level;
      ReaderSettingSeekBar settingBrightnessLevel = (ReaderSettingSeekBar) rootView.findViewById(id);
      if (settingBrightnessLevel == null) {
        break missingId;
      }

      id = R.id.setting_by_volume_buttons;
      SettingSwitchView settingByVolumeButtons = (SettingSwitchView) rootView.findViewById(id);
      if (settingByVolumeButtons == null) {
        break missingId;
      }

      id = R.id.setting_custom_colors;
      SettingSwitchView settingCustomColors = (SettingSwitchView) rootView.findViewById(id);
      if (settingCustomColors == null) {
        break missingId;
      }

      id = R.id.setting_enable_status_bar;
      SettingSwitchView settingEnableStatusBar = (SettingSwitchView) rootView.findViewById(id);
      if (settingEnableStatusBar == null) {
        break missingId;
      }

      id = R.id.setting_enable_sync;
      SettingSwitchView settingEnableSync = (SettingSwitchView) rootView.findViewById(id);
      if (settingEnableSync == null) {
        break missingId;
      }

      id = R.id.setting_enable_sync_confirm;
      SettingSwitchView settingEnableSyncConfirm = (SettingSwitchView) rootView.findViewById(id);
      if (settingEnableSyncConfirm == null) {
        break missingId;
      }

      id = R.id.setting_enable_two_columns;
      SettingSwitchView settingEnableTwoColumns = (SettingSwitchView) rootView.findViewById(id);
      if (settingEnableTwoColumns == null) {
        break missingId;
      }

      id = R.id.setting_hyphenation;
      SettingSwitchView settingHyphenation = (SettingSwitchView) rootView.findViewById(id);
      if (settingHyphenation == null) {
        break missingId;
      }

      id = R.id.setting_justify;
      ReaderSettingPercentView settingJustify = (ReaderSettingPercentView) rootView.findViewById(id);
      if (settingJustify == null) {
        break missingId;
      }

      id = R.id.setting_light_by_gesture;
      SettingSwitchView settingLightByGesture = (SettingSwitchView) rootView.findViewById(id);
      if (settingLightByGesture == null) {
        break missingId;
      }

      id = R.id.setting_orientation;
      ReaderSettingTypeface settingOrientation = (ReaderSettingTypeface) rootView.findViewById(id);
      if (settingOrientation == null) {
        break missingId;
      }

      id = R.id.setting_reverse_tap_zones;
      SettingSwitchView settingReverseTapZones = (SettingSwitchView) rootView.findViewById(id);
      if (settingReverseTapZones == null) {
        break missingId;
      }

      id = R.id.setting_system_brightness;
      SettingSwitchView settingSystemBrightness = (SettingSwitchView) rootView.findViewById(id);
      if (settingSystemBrightness == null) {
        break missingId;
      }

      id = R.id.setting_system_theme;
      SettingSwitchView settingSystemTheme = (SettingSwitchView) rootView.findViewById(id);
      if (settingSystemTheme == null) {
        break missingId;
      }

      id = R.id.setting_text_color_palette;
      ReaderSettingColorPalette settingTextColorPalette = (ReaderSettingColorPalette) rootView.findViewById(id);
      if (settingTextColorPalette == null) {
        break missingId;
      }

      id = R.id.setting_text_font_size;
      ReaderSettingPercentView settingTextFontSize = (ReaderSettingPercentView) rootView.findViewById(id);
      if (settingTextFontSize == null) {
        break missingId;
      }

      id = R.id.setting_text_line_spacing;
      ReaderSettingPercentView settingTextLineSpacing = (ReaderSettingPercentView) rootView.findViewById(id);
      if (settingTextLineSpacing == null) {
        break missingId;
      }

      id = R.id.setting_text_row_width;
      ReaderSettingPercentView settingTextRowWidth = (ReaderSettingPercentView) rootView.findViewById(id);
      if (settingTextRowWidth == null) {
        break missingId;
      }

      id = R.id.setting_text_typeface;
      ReaderSettingTypeface settingTextTypeface = (ReaderSettingTypeface) rootView.findViewById(id);
      if (settingTextTypeface == null) {
        break missingId;
      }

      id = R.id.setting_themes;
      ReaderSettingThemeView settingThemes = (ReaderSettingThemeView) rootView.findViewById(id);
      if (settingThemes == null) {
        break missingId;
      }

      id = R.id.settings_layout_all;
      LinearLayout settingsLayoutAll = (LinearLayout) rootView.findViewById(id);
      if (settingsLayoutAll == null) {
        break missingId;
      }

      id = R.id.settings_layout_custom_colors;
      LinearLayout settingsLayoutCustomColors = (LinearLayout) rootView.findViewById(id);
      if (settingsLayoutCustomColors == null) {
        break missingId;
      }

      id = R.id.settings_shadow;
      // Like the scroll view, accepted as any View subclass since it is neither cast nor typed
      // more narrowly.
      View settingsShadow = rootView.findViewById(id);
      if (settingsShadow == null) {
        break missingId;
      }

      id = R.id.settings_short;
      LinearLayout settingsShort = (LinearLayout) rootView.findViewById(id);
      if (settingsShort == null) {
        break missingId;
      }

      id = R.id.settings_show_more;
      ReaderSettingShowMore settingsShowMore = (ReaderSettingShowMore) rootView.findViewById(id);
      if (settingsShowMore == null) {
        break missingId;
      }

      // Runs only after all required lookups succeed; the root is cast again for the rootView
      // parameter, and it is the same object already passed as parentLayout.
      return new FragmentReaderSettingsBinding((RelativeLayout) rootView, allSettings,
          animationTypeView, itemSettingsCard, parentLayout, readerSettingsScrollview,
          settingBackgroundColorPalette, settingBookTitle, settingBrightnessLevel,
          settingByVolumeButtons, settingCustomColors, settingEnableStatusBar, settingEnableSync,
          settingEnableSyncConfirm, settingEnableTwoColumns, settingHyphenation, settingJustify,
          settingLightByGesture, settingOrientation, settingReverseTapZones,
          settingSystemBrightness, settingSystemTheme, settingTextColorPalette, settingTextFontSize,
          settingTextLineSpacing, settingTextRowWidth, settingTextTypeface, settingThemes,
          settingsLayoutAll, settingsLayoutCustomColors, settingsShadow, settingsShort,
          settingsShowMore);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries that name, so a
    // crash log shows which ID the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
