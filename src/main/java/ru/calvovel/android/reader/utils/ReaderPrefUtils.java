/*
 * Static helpers that read and write the reader's preferences. Most values live in the default
 * SharedPreferences, under literal keys or keys taken from string resources. Per-book values use
 * keys built from the book id. Each setter writes with apply(), and each getter supplies a default
 * when the key is absent. The onboarding flag is kept in LTPreferences instead. The date helpers
 * convert between epoch milliseconds and the single text format used for the settings update time.
 * requestFontSync fetches a downloadable font and wraps it as an OReaderTypeface.
 */
package ru.calvovel.android.reader.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.reader.QueryBuilder;
import ru.calvovel.android.reader.entities.BookPosition;
import ru.calvovel.android.reader.base.font.OReaderTypeface;

import timber.log.Timber;

public final class ReaderPrefUtils {

    /**
     * Returned by getSettingsLastUpdateTime when nothing is stored; it is written in dateFormat's
     * pattern, so _parseDate can read it.
     */
    public static final String DEF_LAST_UPDATE_SETTINGS_VALUE = "2017-10-06 10:58:48";
    /**
     * Default serialized position for getCurrentPointer; getLastPointer defaults to "/0/0"
     * instead.
     */
    public static final String COVER_POINTER = "/-1/-1";
    /**
     * Upper bound enforced by getFontSize.
     */
    public static final float MAX_FONT = 32f;
    public static final float MIN_FONT = 12f;

    /**
     * Shared pattern for _dateToString2 and _parseDate; Locale.US keeps digits and layout
     * independent of the device locale.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Formats epoch milliseconds in the dateFormat pattern, using the default time zone.
     */
    public static String _dateToString2(long dateToConvert) {
        Date date = new Date(dateToConvert);
        return dateFormat.format(date);
    }

    /**
     * Parses text in the dateFormat pattern to epoch milliseconds. If parsing fails, it logs a
     * warning and returns the current time, so a ParseException is not passed on.
     */
    public static long _parseDate(String dateToParse) {
        long result = System.currentTimeMillis();
        try {
            Date date = dateFormat.parse(dateToParse);
            result = date.getTime();
        } catch (ParseException e) {
            Timber.w("Can't parse date " + dateToParse);
        }
        return result;
    }

    /**
     * Per-book counter keyed as the id followed by "not_sended_events", e.g. id 42 gives
     * "42not_sended_events"; it reads 0 when absent.
     */
    public static int getSavedReadedEvents(Context context, long bookId) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(bookId + "not_sended_events", 0);
    }

    public static void setNotSendedReaderEvents(Context context, long bookId, int events) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(bookId + "not_sended_events", events).apply();
    }

    /**
     * Returns null when no set is stored for this book; callers that edit the result should work
     * on a copy.
     */
    public static Set<String> getReadAnaliticsRequests(Context context, long bookId) {
        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(bookId + "not_sended_requests", null);
    }

    public static void putReadAnaliticsRequests(Context context, long bookId, Set<String> requests) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(bookId + "not_sended_requests", requests).apply();
    }

    /**
     * Removes sent requests from the stored set and subtracts the sent event count, but only when
     * at least one stored request matched; a null context falls back to the application instance.
     */
    public static void deleteSentAnalyticsData(Context context, long bookId, Set<String> sentRequests, int events) {
        if (context == null) {
            context = LitresApp.getInstance();
        }


        Set<String> storedRequests = getReadAnaliticsRequests(context, bookId);
        // Nothing stored or nothing sent leaves both the set and the counter as they are.
        if (storedRequests == null || sentRequests == null) {
            return;
        }
        // the set returned by SharedPreferences must not be modified in place
        Set<String> currentRequests = new HashSet<>(storedRequests);
        // Comparing sizes before and after removeAll shows whether any sent request was still
        // stored. Example: stored {a,b,c} and sent {b,d} shrinks 3 to 2, so {a,c} is saved and
        // events is subtracted.
        int startRequestSize = currentRequests.size();
        currentRequests.removeAll(sentRequests);
        int storedEvents = getSavedReadedEvents(context, bookId);
        if (startRequestSize != currentRequests.size()) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(bookId + "not_sended_requests", currentRequests).apply();
            // The whole events count is deducted once per call, even if only some of the sent
            // requests were found.
            setNotSendedReaderEvents(context, bookId, storedEvents-events);
        }

    }

    /**
     * Reads the system screen brightness (0–255) and scales it to 0–100 with integer division,
     * e.g. 128*100/255 = 50 and 255 gives 100; returns 50 when the setting is missing.
     */
    public static int getSystemBrightness(Context context) {
        int curBrightnessValue = 0;
        int brightness = 50;
        try {
            curBrightnessValue = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            brightness = curBrightnessValue * 100 / 255;

        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }
        return brightness;
    }

    public static int getBrightness(Context context) {
        // A stored value wins, but the system brightness is still read on every call, because the
        // default argument is evaluated before getInt.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("brightness", getSystemBrightness(context));
    }

    public static void setBrightness(Context context, int value) {
        // Outside the -1 case, values below 1 become 1 and values above 100 become 100, e.g. 0
        // becomes 1 and 150 becomes 100.
        if (value == -1) {
            // -1 is stored as is
        } else if (value < 1) {
            value = 1;
        } else if (value > 100) {
            value = 100;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("brightness", value).apply();
    }

    /**
     * After removal, getBrightness falls back to the current system brightness.
     */
    public static void clearBrightness(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("brightness").apply();
    }

    /**
     * Kept in LTPreferences rather than the default SharedPreferences, so no Context is needed.
     */
    public static boolean getOnBoardingWasShown() {
        return LTPreferences.getInstance().getBoolean("ru.calvovel.android.onboarding.shown", false);
    }

    public static void setOnBoardingWasShown( boolean value ) {
        // Writes only while the flag is still false; once true is stored, later calls, including
        // ones passing false, leave it true.
        if( !getOnBoardingWasShown() ){
            LTPreferences.getInstance().putBoolean("ru.calvovel.android.onboarding.shown", value);
        }
    }

    /**
     * Stored as the text of a typeface code (see setTypeFace) with default "0"; a non-numeric
     * stored value makes parseInt throw NumberFormatException.
     */
    public static int getTypeFaceIndex(Context context) {
        String index = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.reader_old_setting_typeface), "0");
        return Integer.parseInt(index);
    }

    public static void setTypeFace(Context context, OReaderTypeface typeFace) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.reader_old_setting_typeface), String.valueOf(typeFace.getCode())).apply();
    }

    /**
     * Synchronously requests a downloadable font
     *
     * @return loaded font or null, if failed to load
     */
    public static OReaderTypeface requestFontSync(final Context context, final String query, final int code) {
        // Stays null if anything in the fetch or build throws.
        OReaderTypeface result = null;
        // Fixed query axes: width 500, weight 500 and italic 50, passed as 50/100f = 0.5.
        final int width = 500;
        final int weight = 500;
        final int italic = 50;

        final QueryBuilder q = new QueryBuilder(query);

        String FCSquery = q.withWidth(width).withWeight(weight).withItalic(italic / 100f)
                .withBestEffort(true).build();

        Log.d("ContentValues", "Requesting a font. Query: " + FCSquery);

        // Authority and package of the Google Play services fonts provider; the certificate array
        // lets the system verify that provider.
        FontRequest request = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                FCSquery,
                R.array.com_google_android_gms_fonts_certs);

        try {
            // No cancellation signal is passed, so the fetch cannot be cancelled once started.
            FontsContractCompat.FontFamilyResult res = FontsContractCompat.fetchFonts(context, null, request);
            Typeface loaded = FontsContractCompat.buildTypeface(context, null, res.getFonts());
            // The same built typeface fills all four typeface slots.
            result = new OReaderTypeface(code, loaded, loaded, loaded, loaded);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Default is the theme_white color resource, resolved to an ARGB int.
     */
    public static int getBackground(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context
                .getString(R.string.reader_old_settings_key_background_color_control),
                ContextCompat.getColor(context, R.color.theme_white));
    }

    public static void setBackground(Context context, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(context.getString(R.string.reader_old_settings_key_background_color_control), color).apply();
    }

    public static int getFontColor(Context context) {
        // Used when no font color has been saved.
        int defaultColor = ContextCompat.getColor(context, R.color.black);
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(context.getString(R.string.reader_old_settings_key_font_color_control), defaultColor);
    }

    public static void setFontColor(Context context, int color) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(context.getString(R.string.reader_old_settings_key_font_color_control), color).apply();
    }

    /**
     * False unless custom colors were explicitly enabled.
     */
    public static boolean getCustomColors(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.reader_old_settings_key_custom_color_control), false);
    }

    public static void setCustomColors(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.reader_old_settings_key_custom_color_control), state).apply();
    }

    /**
     * Returns a new mutable list copied from the family_names resource array, in array order.
     */
    public static ArrayList<String> getFontNames(Context context) {
        ArrayList<String> result = new ArrayList<>();
        String[] fonts = context.getResources().getStringArray(R.array.family_names);
        for (int i = 0; i < fonts.length; i++) {
            result.add(fonts[i]);
        }
        return result;
    }

    public static int getOrientation(Context context) {
        // Returns 0 when no orientation has been saved.
        int defaultOrientation = 0;
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(context.getString(R.string.reader_old_settings_key_orientation), defaultOrientation);
    }

    public static void setOrientation(Context context, int rotationMode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(context.getString(R.string.reader_old_settings_key_orientation), rotationMode).apply();
    }

    public static String getTheme(Context context) {
        // Returns "light" when no theme has been saved.
        String defaultTheme = "light";
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.reader_old_settings_key_theme), defaultTheme);
    }

    public static void setTheme(Context context, String theme) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.reader_old_settings_key_theme), theme).apply();
    }

    /**
     * Returns 0 when no animation type has been saved.
     */
    public static int getAnimationType(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.reader_animation_type), 0);
    }

    public static void setAnimationType(Context context, int animationType) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(context.getString(R.string.reader_animation_type), animationType).apply();
    }

    public static int getMargins(Context context) {
        // Literal key "margin_control", with default 10.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("margin_control", 10);
    }

    public static void setUserControlMargins(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("margin_control", value).apply();
    }

    public static boolean isUserControlBrightness(Context context) {
        // Defaults to true when never set.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("brightness_control", true);
    }

    public static void setUserControlBrightness(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("brightness_control", value).apply();
    }

    /**
     * Reads line spacing stored as text and maps older multiplier values onto the newer scale.
     */
    public static float getLineSpacing(Context context) {
        String linesSpacingValue = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.reader_old_setting_line_spacing), null);

        float lineSpacing;

        // A missing or empty value gives 100, whether or not the device is a tablet.
        if ((TextUtils.isEmpty(linesSpacingValue) && Utils.isTablet(context)) || TextUtils.isEmpty(linesSpacingValue)) {
            lineSpacing = 100;
        } else {
            lineSpacing = Float.parseFloat(linesSpacingValue);
        }
        // Values of 3 or more, and 0, pass through unchanged. The listed multipliers map 2→200,
        // 1.75→150, 1.5→100, 1.25→50 and 1→0, and anything else is returned as is. Example: stored
        // "1.5" gives 100, and stored "120.0" gives 120.
        if (lineSpacing >= 3 || lineSpacing == 0) {
            return lineSpacing;
        } else if (lineSpacing == 2) {
            return 200;
        } else if (lineSpacing == 1.75f) {
            return 150;
        } else if (lineSpacing == 1.5f) {
            return 100;
        } else if (lineSpacing == 1.25f) {
            return 50;
        } else if (lineSpacing == 1) {
            return 0;
        } else {
            return lineSpacing;
        }
    }

    /**
     * Stored with String.valueOf, e.g. 100f becomes "100.0", which getLineSpacing parses back.
     */
    public static void setLineSpacing(Context context, float value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.reader_old_setting_line_spacing), String.valueOf(value)).apply();
    }

    /**
     * Each boolean setter below writes its own string-resource key with apply(), which updates
     * memory at once and writes to disk asynchronously.
     */
    public static void setJustification(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.reader_old_setting_justification), state).apply();
    }

    public static void setHyphenation(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.reader_old_setting_hyphenation), state).apply();
    }

    public static void setTwoColumnsEnabled(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.reader_old_setting_two_columns_enabled), state).apply();
    }

    public static void setShowStatusBar(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.reader_old_setting_show_status_bar), state).apply();
    }

    public static void setTapZoneReversed(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.reader_old_setting_tap_zone_reverse), state).apply();
    }

    /**
     * Its key name follows a different pattern from the reader_old_setting_ keys around it.
     */
    public static void setSyncDialogConfirm(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().
                putBoolean(context.getString(R.string.reader_setting_need_dialog_position_confirm), state).apply();
    }

    public static void setShowTitle(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.reader_old_setting_show_title), state).apply();
    }

    public static void setSyncEnabled(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.reader_old_setting_sync), state).apply();
    }

    /**
     * Defaults to true when never set.
     */
    public static boolean isUseVolumeButtonForNavigation(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.reader_old_setting_volume_buttons_for_navigation), true);
    }

    public static void setUseVolumeButtonForNavigation(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.reader_old_setting_volume_buttons_for_navigation), value).apply();
    }

    public static float getFontSize(Context context) {
        String fontSizeValue = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.reader_old_setting_font_size), null);

        float fontSize;

        // A missing or empty value gives 16; a parsed value above MAX_FONT is capped, e.g. "40.0"
        // gives 32.
        if ((TextUtils.isEmpty(fontSizeValue) && Utils.isTablet(context)) || TextUtils.isEmpty(fontSizeValue)) {
            fontSize = 16;
        } else {
            fontSize = Float.parseFloat(fontSizeValue);
        }

        if (fontSize > MAX_FONT) {
            fontSize = MAX_FONT;
        }

        return fontSize;
    }

    public static void setFontSize(Context context, float value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.reader_old_setting_font_size), String.valueOf(value)).apply();
    }

    /**
     * Per-book key "book_pointer_current_" plus the id; when nothing is saved, the pointer is
     * built from COVER_POINTER.
     */
    public static BookPosition getCurrentPointer(Context context, long id) {
        String serializedPointer = PreferenceManager.getDefaultSharedPreferences(context).getString("book_pointer_current_" + id, COVER_POINTER);
        return new BookPosition(serializedPointer);
    }

    /**
     * Stores pointer.getPointer(), the same string form that getCurrentPointer passes back to the
     * BookPosition constructor.
     */
    public static void saveCurrentPointer(Context context, BookPosition pointer, long id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("book_pointer_current_" + id, pointer.getPointer()).apply();
    }

    /**
     * Uses a separate key from the current pointer and defaults to "/0/0".
     */
    public static BookPosition getLastPointer(Context context, long id) {
        String serializedPointer = PreferenceManager.getDefaultSharedPreferences(context).getString("book_pointer_last_" + id, "/0/0");
        return new BookPosition(serializedPointer);
    }

    public static void saveLastPointer(Context context, BookPosition pointer, long id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("book_pointer_last_" + id, pointer.getPointer()).apply();
    }

    /**
     * Maps a book id to an art id string; getArtId returns null when none has been saved.
     */
    public static void saveArtId(Context context, long id, String artId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("art_for_" + id, artId).apply();
    }

    public static String getArtId(Context context, long id) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("art_for_" + id, null);
    }

    /**
     * @return last settings update datetime string in the settings date format
     */
    public static String getSettingsLastUpdateTime(Context context) {
        // Returns the stored text unparsed; pass it to _parseDate to get milliseconds.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.reader_settings_last_update), DEF_LAST_UPDATE_SETTINGS_VALUE);
    }

    /**
     * @param milliseconds - last updated date in milliseconds
     */
    public static void setSettingsLastUpdateTime(Context context, long milliseconds) {
        // Formatted with dateFormat, so the stored string has the same pattern as
        // DEF_LAST_UPDATE_SETTINGS_VALUE.
        String lastUpdateDate = _dateToString2(milliseconds);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.reader_settings_last_update), lastUpdateDate).apply();
    }
}
