/*
 * Static helpers that read and write reader settings in the default SharedPreferences, mostly
 * under keys taken from string resources, plus one onboarding flag kept in LTPreferences. Each
 * getter supplies a default when its key is absent, and some normalize values: brightness is
 * clamped on write, font size is capped on read and legacy line-spacing multipliers are mapped to
 * percentages. Font support lists family names from an array resource and loads custom faces from
 * assets. Update times are written and parsed with one shared date pattern, so stored strings and
 * the default constant must follow it.
 */
package ru.calvovel.android.reader.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.reader.base.font.OReaderTypeface;

public final class ReaderPrefUtils {

    /**
     * Codes of the two built-in typefaces; requestFontSync returns null for them, and
     * LTReaderStylesContainer takes its default font for them instead.
     */
    public static final int SANS_CODE = 2;
    public static final int SERIF_CODE = 0;
    /**
     * Values passed to setOrientation; getOrientation returns ORIENTATION_UNSPECIFIED when nothing
     * is stored.
     */
    public static final int ORIENTATION_UNSPECIFIED = 0;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int DEF_MARGIN = 10;
    public static final String THEME_LIGHT = "light";
    public static final String THEME_SEPIA = "sepia";
    public static final String THEME_DARK = "dark";
    public static final String THEME_GREY = "grey";
    public static final String THEME_CUSTOM = "custom";
    public static final String THEME_SYSTEM = "system";
    /**
     * getFontSize returns DEFAULT_FONT_SIZE when no size is stored and lowers anything above
     * MAX_FONT to it.
     */
    public static final float DEFAULT_FONT_SIZE = 20f;
    public static final float DEFAULT_LINE_SPACING = 100f;
    public static final float MIN_FONT = 12f;
    public static final float MAX_FONT = 32f;
    public static final String TAP_ZONE_VERTICAL = "vertical";
    public static final String TAP_ZONE_HORIZONTAL = "horizontal";

    public static final int WEIGHT_DEFAULT = 400;
    public static final int WEIGHT_MIN = 0;
    public static final int WEIGHT_MAX = 1000;
    public static final float ITALIC_DEFAULT = 0f;
    public static final float ITALIC_MIN = 0f;
    public static final float ITALIC_MAX = 1f;
    public static final int WIDTH_DEFAULT = 100;
    public static final int WIDTH_MAX = 1000;
    public static final int WIDTH_MIN = 0;

    /**
     * Values stored by setAnimationType; getAnimationType falls back to ANIMATION_TYPE_HORIZONTAL.
     */
    public static final int ANIMATION_TYPE_HORIZONTAL = 0;
    public static final int ANIMATION_TYPE_VERTICAL = 1;
    public static final int ANIMATION_TYPE_CURL = 2;
    public static final int ANIMATION_TYPE_ONLY_SWIPE = 3;
    public static final int ANIMATION_TYPE_ONLY_TAP = 4;

    public static final String COVER_POINTER = "/-1/-1";

    /**
     * Returned by getSettingsLastUpdateTime when nothing is stored; it matches the dateFormat
     * pattern, so _parseDate can read it.
     */
    public static final String DEF_LAST_UPDATE_SETTINGS_VALUE = "2017-10-06 10:58:48";
    /**
     * Locale.US keeps the formatted digits and separators the same on every device locale, so
     * stored strings parse back reliably.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);


    /**
     * Stored as a decimal string because getTypeFaceIndex and LTReaderStylesContainer read it back
     * with Integer.parseInt.
     */
    public static void setTypeFace(Context ctx, OReaderTypeface typeface) {
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putString(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_typeface),
                        String.valueOf(typeface.getCode()))
                .apply();
    }

    public static int getTypeFaceIndex(Context ctx) {
        // The default "0" equals SERIF_CODE; a stored value that isn't a plain integer throws
        // NumberFormatException here.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_typeface), "0"));
    }

    public static void setUserControlMargins(Context ctx, int marginControl) {
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putInt("margin_control", marginControl)
                .apply();
    }

    /**
     * Reads the same literal key that setUserControlMargins writes, with DEF_MARGIN when unset.
     */
    public static int getMargins(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getInt("margin_control", DEF_MARGIN);
    }

    public static void setOrientation(Context ctx, int orientation) {
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putInt(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_settings_key_orientation), orientation)
                .apply();
    }

    public static int getOrientation(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getInt(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_settings_key_orientation),
                        ORIENTATION_UNSPECIFIED);
    }

    public static void setBackground(Context ctx, int colorValue) {
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putInt(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_settings_key_background_color_control),
                        colorValue)
                .apply();
    }

    public static int getBackground(Context ctx) {
        // When no color is stored, the theme_white resource color is resolved and returned.
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getInt(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_settings_key_background_color_control),
                        ContextCompat.getColor(ctx, R.color.theme_white));
    }

    public static void setUserControlBrightness(Context ctx, boolean control) {
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putBoolean("brightness_control", control)
                .apply();
    }

    public static void setBrightness(Context ctx, int brightness) {
        // Worked cases: 0 is stored as 1, -5 as 1, 150 as 100, 42 as 42, and -1 is kept.
        if (brightness < 1 && brightness != -1) // clamp into 1..100, -1 is stored as is
        {
            brightness = 1;
        } else if (brightness > 100) {
            brightness = 100;
        }
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putInt("brightness", brightness)
                .apply();
    }

    public static int getBrightness(Context ctx) {
        String str = "brightness";
        // System brightness is read on every call, even when a stored value will be returned.
        int sysBrightness = getSystemBrightness(ctx);
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getInt(str, sysBrightness);
    }

    public static boolean isUserControlBrightness(Context ctx) {
        // Defaults to true when never set.
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getBoolean("brightness_control", true);
    }

    /**
     * After removal, getBrightness falls back to the system brightness again.
     */
    public static void clearBrightness(Context ctx) {
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .remove("brightness")
                .apply();
    }

    public static void setTheme(Context ctx, String theme) {
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putString(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_settings_key_theme), theme)
                .apply();
    }

    public static String getTheme(Context ctx) {
        // Defaults to THEME_LIGHT when no theme is stored.
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_settings_key_theme), THEME_LIGHT);
    }

    public static boolean getCustomColors(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getBoolean(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_settings_key_custom_color_control), false);
    }

    public static void setCustomColors(Context ctx, boolean useCustomControl) {
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putBoolean(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_settings_key_custom_color_control),
                        useCustomControl)
                .apply();
    }

    public static void setFontSize(Context ctx, float fontSize) {
        // The float is stored as its string form, e.g. 18f becomes "18.0", which getFontSize
        // parses back.
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putString(ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_font_size),
                        String.valueOf(fontSize))
                .apply();
    }

    public static float getFontSize(Context ctx) {
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_font_size);
        String fontPref = PreferenceManager.getDefaultSharedPreferences(ctx).getString(str, null);
        float fs = DEFAULT_FONT_SIZE;
        // The condition holds exactly when fontPref is non-empty, so an unset size yields
        // DEFAULT_FONT_SIZE on phones and tablets alike.
        if ((!TextUtils.isEmpty(fontPref) || !ExtensionsKt.isTablet(ctx)) && !TextUtils.isEmpty(fontPref)) {
            fs = Float.parseFloat(fontPref);
        }
        // Only the upper bound is applied here: a stored "40" returns 32, while "8" returns 8.
        if (fs > MAX_FONT) {
            return MAX_FONT;
        }
        return fs;
    }

    public static float getLineSpacing(Context ctx) {
        // Same value as DEFAULT_LINE_SPACING, used when no spacing is stored.
        float ls = 100f;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_line_spacing);
        String lsPref = prefs.getString(str, null);
        // As in getFontSize, the parse happens only when lsPref is non-empty, whatever isTablet
        // returns.
        if (!TextUtils.isEmpty(lsPref) || !ExtensionsKt.isTablet(ctx)) {
            if (!TextUtils.isEmpty(lsPref)) {
                ls = Float.parseFloat(lsPref);
            }
        }

        // older settings stored multipliers below 3, map them to percent values
        if (ls >= 3f || ls == 0f) {
            // Values of 3 or more are taken as percentages already, and 0 is returned as is.
            return ls;
        } else if (ls == 2f) {
            return 200;
        } else if (ls == 1.75f) {
            return 150;
        } else if (ls == 1.5f) {
            return 100;
        } else if (ls == 1.25f) {
            return 50;
        } else if (ls == 1f) {
            return 0;
        }
        // A value below 3 that matches no listed multiplier, such as 2.5 or 0.5, falls through
        // unchanged.
        return ls;
    }

    public static void setLineSpacing(Context ctx, float spacing) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_line_spacing);
        // Stored as a string so getLineSpacing can parse it back, e.g. 150f becomes "150.0".
        prefs.edit()
                .putString(str, String.valueOf(spacing))
                .apply();
    }

    public static void setFontColor(Context ctx, int fontColor) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_settings_key_font_color_control);
        prefs.edit()
                .putInt(str, fontColor)
                .apply();
    }

    public static int getFontColor(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_settings_key_font_color_control);
        // Falls back to the black color from the design resources.
        return prefs.getInt(str, ContextCompat.getColor(ctx, ru.calvovel.android.design.R.color.black));
    }

    public static void setTapZoneReversed(Context ctx, boolean isReversed) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_tap_zone_reverse);
        prefs.edit()
                .putBoolean(str, isReversed)
                .apply();
    }

    public static void setUseVolumeButtonForNavigation(Context ctx, boolean isUse) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_volume_buttons_for_navigation);
        prefs.edit()
                .putBoolean(str, isUse)
                .apply();
    }

    public static boolean isUseVolumeButtonForNavigation(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_volume_buttons_for_navigation);
        // Volume-button navigation defaults to on.
        return prefs.getBoolean(str, true);
    }

    public static void setJustification(Context ctx, boolean isEnabled) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_justification);
        prefs.edit()
                .putBoolean(str, isEnabled)
                .apply();
    }

    public static void setHyphenation(Context ctx, boolean isEnabled) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_hyphenation);
        prefs.edit()
                .putBoolean(str, isEnabled)
                .apply();
    }

    public static void setShowTitle(Context ctx, boolean isEnabled) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_show_title);
        prefs.edit()
                .putBoolean(str, isEnabled)
                .apply();
    }

    public static void setShowStatusBar(Context ctx, boolean isEnabled) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_show_status_bar);
        prefs.edit()
                .putBoolean(str, isEnabled)
                .apply();
    }

    public static void setTwoColumnsEnabled(Context ctx, boolean isEnabled) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_two_columns_enabled);
        prefs.edit()
                .putBoolean(str, isEnabled)
                .apply();
    }

    public static void setSyncEnabled(Context ctx, boolean syncEnabled) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_old_setting_sync);
        prefs.edit()
                .putBoolean(str, syncEnabled)
                .apply();
    }

    public static void setSyncDialogConfirm(Context ctx, boolean driaogConfirmEnabled) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String str = ctx.getString(ru.calvovel.android.strings.R.string.reader_setting_need_dialog_position_confirm);
        prefs.edit()
                .putBoolean(str, driaogConfirmEnabled)
                .apply();
    }

    /**
     * Copies the family-name array into a new mutable list in resource order, so a list position
     * serves as the typeface code LTReaderStylesContainer looks up.
     */
    public static ArrayList<String> getFontNames(Context context) {
        ArrayList<String> res = new ArrayList<>();
        String[] fontsList = context.getResources().getStringArray(R.array.family_names);
        for (int i = 0; i < fontsList.length; i++) {
            res.add(fontsList[i]);
        }
        return res;
    }


    /**
     * System brightness scaled to 0..100, or 50 if it can't be read
     */
    public static int getSystemBrightness(Context context) {
        int result = 50;
        try {
            // Scales the 0..255 system value to 0..100, multiplying before the integer division so
            // it doesn't truncate to 0: 128 gives 12800 / 255 = 50, and 255 gives 100.
            result = 100 * Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255;
        } catch (Settings.SettingNotFoundException e) {
            // On a missing setting, result keeps its initial 50.
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }
        return result;
    }

    public static void setOnBoardingWasShown(boolean shown) {
        // Writes only while the stored flag is false, so once true is saved, later calls change
        // nothing; a call with false before that just stores false.
        if (!getOnBoardingWasShown()) {
            LTPreferences.getInstance().putBoolean("ru.calvovel.android.onboarding.shown", shown);
        }
    }

    public static boolean getOnBoardingWasShown() {
        return LTPreferences.getInstance().getBoolean("ru.calvovel.android.onboarding.shown", false);
    }

    public static int getAnimationType(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getInt(ctx.getString(ru.calvovel.android.strings.R.string.reader_animation_type), ANIMATION_TYPE_HORIZONTAL);
    }

    public static void setAnimationType(Context ctx, int animationType) {
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putInt(ctx.getString(ru.calvovel.android.strings.R.string.reader_animation_type), animationType)
                .apply();
    }

    public static void saveArtId(Context context, long bookId, String artId) {
        // The key embeds the book id, e.g. book 42 uses "art_for_42"; getArtId returns null when
        // no entry exists.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("art_for_" + bookId, artId)
                .apply();
    }

    public static String getArtId(Context context, long bookId) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("art_for_" + bookId, null);
    }

    /**
     * Loads a custom face from three asset files, fonts/<familyName>.ttf, _Bold.ttf and
     * _Italic.ttf, and builds an OReaderTypeface passing the regular face twice, as second and
     * fifth argument. It returns null for SANS_CODE and SERIF_CODE, and whenever any file fails to
     * load, after logging the error or printing the stack trace when logger is null.
     */
    @Nullable
    public static OReaderTypeface requestFontSync(Context context, String familyName, int code, @Nullable Logger logger) {

        if (logger != null) {
            logger.d("Requesting a font. FamilyName: " + familyName);
        }

        try {
            if (code != SANS_CODE && code != SERIF_CODE) {
                Typeface normal = Typeface.createFromAsset(context.getAssets(), "fonts/" + familyName + ".ttf");
                Typeface bold = Typeface.createFromAsset(context.getAssets(), "fonts/" + familyName + "_Bold.ttf");
                Typeface italic = Typeface.createFromAsset(context.getAssets(), "fonts/" + familyName + "_Italic.ttf");
                return new OReaderTypeface(code, normal, italic, bold, normal);
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.e("Error on getting fonts from assets");
            } else {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static void setSettingsLastUpdateTime(Context context, long timeMillis) {
        // Formatting uses the device's default time zone, so the stored string is local wall-clock
        // time.
        String dateString = _dateToString2(timeMillis);
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString(context.getString(ru.calvovel.android.strings.R.string.reader_settings_last_update), dateString)
                .apply();
    }

    public static String getSettingsLastUpdateTime(Context context) {
        // Returns DEF_LAST_UPDATE_SETTINGS_VALUE when no update time has been stored.
        return (PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString(context.getString(ru.calvovel.android.strings.R.string.reader_settings_last_update), DEF_LAST_UPDATE_SETTINGS_VALUE));
    }

    public static String _dateToString2(long timeMillis) {
        Date date = new Date(timeMillis);
        return dateFormat.format(date);
    }

    /**
     * Parses a string in the dateFormat pattern into epoch millis; on ParseException it logs a
     * warning and returns the time captured at entry, so logger must be non-null whenever parsing
     * can fail.
     */
    public static long _parseDate(String dateStr, Logger logger) {
        long now = System.currentTimeMillis();
        try {
            Date date = dateFormat.parse(dateStr);
            return date.getTime();
        } catch (ParseException e) {
            logger.w("Can't parse date " + dateStr);
        }
        return now;
    }

}
