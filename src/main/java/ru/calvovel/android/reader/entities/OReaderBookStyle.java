/*
 * Holds the reader's display settings on top of an OReaderBook, turning stored sizes into pixels
 * and a theme name into concrete colours. Most setters change the book and then write the same
 * value to preferences through ReaderPrefUtils, while getters read back from the book.
 * buildReaderStyle loads settings from preferences into a new instance, and saveSettings writes an
 * instance's values back. The context field, set at construction or through setContext, serves all
 * resource, window and preference calls. Typeface codes 0 and 2 name built-in serif and sans
 * faces, and other codes index the list from ReaderPrefUtils.getFontNames.
 */
package ru.calvovel.android.reader.entities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Parcel;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.network.models.reader.OReaderBook;
import ru.calvovel.android.reader.base.font.OReaderTypeface;
import ru.calvovel.android.reader.oldreader.ReaderUtils;
import ru.calvovel.android.reader.utils.ReaderPrefUtils;
import ru.calvovel.android.reader.utils.Utils;

public class OReaderBookStyle {

    /**
     * Only these two codes skip the font-name lookup in the book constructor, buildReaderStyle and
     * saveSettings.
     */
    public static final int SERIF_CODE = 0;
    public static final int SANS_CODE = 2;
    public static final float DEFAULT_FONT_SIZE = 16;
    public static final float DEFAULT_LINE_SPACING = 100;

    /**
     * These are the stored values for the tap-zone layout; buildReaderStyle falls back to
     * TAP_ZONE_HORIZONTAL when none is saved.
     */
    public static final String TAP_ZONE_VERTICAL = "vertical";
    public static final String TAP_ZONE_HORIZONTAL = "horizontal";

    /**
     * Display density scales font size, line spacing and margins into pixels; constructors other
     * than the Context-only one set it to 1, so pixel values then equal the stored values.
     */
    public final float density;
    /**
     * Black and white are resolved once at construction, and getFontColor returns them for named
     * themes.
     */
    public final int blackColor;
    public final int whiteColor;

    /**
     * saveSettings stores ANIMATION_TYPE_CURL as horizontal.
     */
    public static final int ANIMATION_TYPE_HORIZONTAL = 0;
    public static final int ANIMATION_TYPE_VERTICAL = 1;
    public static final int ANIMATION_TYPE_CURL = 2;

    /**
     * Resolved face for the book's typeface number; the book constructor, buildReaderStyle and
     * both setFont methods set it, otherwise it stays null.
     */
    public OReaderTypeface typeface;
    public OReaderBook book;

    /**
     * Cached pixel sizes stay at zero until setFontSize, setLineSpacing or buildReaderStyle
     * computes them as stored value times density.
     */
    public float fontSizeInPixel;
    public float lineSpacingInPixel;
    public Context context;
    /**
     * Within this class only the Context-only constructor, which buildReaderStyle uses, assigns
     * this; setTapZonesType writes through it.
     */
    public SharedPreferences preferences;

    /**
     * Builds a style with density 1, colours from the application instance, a new book and no
     * context, so context-based calls such as getBackground need setContext first.
     */
    public OReaderBookStyle() {
        density = 1;
        blackColor = ContextCompat.getColor(LitresApp.getInstance(), R.color.black);
        whiteColor = ContextCompat.getColor(LitresApp.getInstance(), R.color.white);
        book = new OReaderBook();
    }

    /**
     * Reads density from the display and keeps the default SharedPreferences; it starts with a new
     * OReaderBook that buildReaderStyle or the setters fill.
     */
    public OReaderBookStyle(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        blackColor = ContextCompat.getColor(this.context, R.color.black);
        whiteColor = ContextCompat.getColor(this.context, R.color.white);
        book = new OReaderBook();
    }

    /**
     * Wraps an existing book and resolves its typeface: codes 0 and 2 map to built-in faces, and
     * any other code is used as an index into the saved font-name list and loaded synchronously.
     */
    public OReaderBookStyle(OReaderBook dataOReaderBook, Context context) {
        density = 1;
        blackColor = ContextCompat.getColor(LitresApp.getInstance(), R.color.black);
        whiteColor = ContextCompat.getColor(LitresApp.getInstance(), R.color.white);
        book = dataOReaderBook;
        this.context = context;

        if (typeface == null) {
            if (book.getTypeFaceNum() == SERIF_CODE || book.getTypeFaceNum() == SANS_CODE) {
                typeface = getDefaultFont(book.getTypeFaceNum());
            } else {
                ArrayList<String> list = ReaderPrefUtils.getFontNames(this.context);
                // The index must lie within the font-name list, otherwise get throws
                // IndexOutOfBoundsException.
                String name = list.get(book.getTypeFaceNum());
                typeface = ReaderPrefUtils.requestFontSync(this.context, name, book.getTypeFaceNum());
            }
        }

        // Falls back when the font load yields null; getDefaultFont turns a custom code such as 5
        // into the serif face with code 0, while the book keeps 5.
        if (typeface == null) {
            typeface = getDefaultFont(book.getTypeFaceNum());
        }
    }

    /**
     * Restores only the book from the parcel; context, preferences and typeface stay null until
     * set.
     */
    public OReaderBookStyle(Parcel in) {
        book = new OReaderBook(in);
        density = 1;
        blackColor = ContextCompat.getColor(LitresApp.getInstance(), R.color.black);
        whiteColor = ContextCompat.getColor(LitresApp.getInstance(), R.color.white);
    }

    public OReaderBook getOReaderBook() {
        return book;
    }

    public OReaderTypeface getTypeface() {
        return typeface;
    }

    /**
     * One face fills all four slots, and OReaderTypeface derives the bold and italic styles from
     * it; unlike setFont(int), the given code is stored unchanged, so a custom font index
     * survives.
     */
    public void setFont(Typeface font, int type) {
        typeface = new OReaderTypeface(type, font, font, font, font);
        book.setTypeFaceNum(type);
        ReaderPrefUtils.setTypeFace(context, typeface);
    }

    public int getTypeFaceNum() {
        return book.getTypeFaceNum();
    }

    /**
     * Stores the code of the face in use, so any code other than SANS_CODE is stored as
     * SERIF_CODE.
     */
    public void setFont(int code) {
        typeface = getDefaultFont(code);
        book.setTypeFaceNum(code == SANS_CODE ? SANS_CODE : SERIF_CODE);
        ReaderPrefUtils.setTypeFace(context, typeface);
    }

    public void setAnimationType(int animationType) {
        book.setAnimationType(animationType);
        ReaderPrefUtils.setAnimationType(context, animationType);
    }

    public float getFontSize() {
        return book.getFontSize();
    }

    public void setFontSize(float size) {
        setFontSize(size, true);
    }

    /**
     * With doPrefUpdate false, only the book and the pixel cache change. Example: density 2.75 and
     * size 16 give fontSizeInPixel 44.
     */
    public void setFontSize(float size, boolean doPrefUpdate) {
        book.setFontSize(size);
        fontSizeInPixel = size * density;
        if (doPrefUpdate) {
            ReaderPrefUtils.setFontSize(context, getFontSize());
        }
    }

    public void setLineSpacing(float size) {
        setLineSpacing(size, true);
    }

    /**
     * Same pattern as setFontSize; spacing 100 at density 2 gives lineSpacingInPixel 200.
     */
    public void setLineSpacing(float size, boolean doPrefUpdate) {
        book.setLineSpacing(size);
        lineSpacingInPixel = size * density;
        if (doPrefUpdate) {
            ReaderPrefUtils.setLineSpacing(context, getLineSpacing());
        }
    }

    public void setShowTitle(boolean showTitle) {
        book.setShowTitle(showTitle);
        ReaderPrefUtils.setShowTitle(context, showTitle);
    }

    public boolean isShowTitle() {
        return book.isShowTitle();
    }

    /**
     * Stores the value read back from the book rather than the argument; the same holds for the
     * other setters that pass a book getter to ReaderPrefUtils.
     */
    public void setShowStatusBar(boolean needShowStatusBar) {
        book.setShowStatusBar(needShowStatusBar);
        ReaderPrefUtils.setShowStatusBar(context, book.needShowStatusBar());
    }

    public boolean isTwoColumnsEnabled() {
        return book.isTwoColumnsEnabled();
    }

    public void setTwoColumnsEnabled(boolean twoColumnsEnabled) {
        book.setTwoColumnsEnabled(twoColumnsEnabled);
        ReaderPrefUtils.setTwoColumnsEnabled(context, book.isTwoColumnsEnabled());
    }

    public boolean isBrightnessByGesture() {
        return book.isBrightnessByGesture();
    }

    public void setBrightnessByGesture(boolean brightnessByGesture) {
        book.setBrightnessByGesture(brightnessByGesture);
        ReaderPrefUtils.setUserControlBrightness(context, book.isBrightnessByGesture());
    }

    public void setMargins(int margins) {
        book.setLrMargins(margins);
        ReaderPrefUtils.setUserControlMargins(context, margins);
    }

    public void setOrientationSetting(int orientationSetting) {
        book.setOrientationSetting(orientationSetting);
        ReaderPrefUtils.setOrientation(context, orientationSetting);
    }

    public void setIsCustomColors(boolean isCustomColors) {
        setIsCustomColors(isCustomColors, true);
    }

    /**
     * Passing false changes only the book and leaves the stored preference as it was.
     */
    public void setIsCustomColors(boolean isCustomColors, boolean doPrefUpdate) {
        book.setIsCustomColors(isCustomColors);
        if (doPrefUpdate) {
            ReaderPrefUtils.setCustomColors(context, isCustomColors);
        }
    }

    public void setJustification(boolean justification) {
        setJustification(justification, true);
    }

    public void setJustification(boolean justification, boolean doPrefUpdate) {
        book.setJustification(justification);
        if (doPrefUpdate) {
            ReaderPrefUtils.setJustification(context, justification);
        }
    }

    public void setHyphenation(boolean hyphenation) {
        book.setHyphenation(hyphenation);
        ReaderPrefUtils.setHyphenation(context, hyphenation);
    }

    public String getTapZonesType() {
        return book.getTapZonesType();
    }

    /**
     * Writes under the same tap-zone key that buildReaderStyle reads, going through preferences
     * rather than ReaderPrefUtils, so it needs an instance whose preferences field was assigned.
     */
    public void setTapZonesType(String tapZonesType) {
        book.setTapZonesType(tapZonesType);
        preferences.edit()
                .putString(context.getString(R.string.reader_old_setting_tap_zone_type), book.getTapZonesType())
                .apply();
    }

    public boolean isTapZonesReversed() {
        return book.isTapZonesReversed();
    }

    public void setTapZonesReversed(boolean tapZonesReversed) {
        book.setTapZonesReversed(tapZonesReversed);
        ReaderPrefUtils.setTapZoneReversed(context, book.isTapZonesReversed());
    }

    public void setSyncConfirm(boolean syncConfirm) {
        book.setSyncConfirm(syncConfirm);
        ReaderPrefUtils.setSyncDialogConfirm(context, book.getSyncDialogNeedConfirm());
    }

    public void setTheme(String theme) {
        book.setTheme(theme);
        ReaderPrefUtils.setTheme(context, theme);
    }

    /**
     * Returns a new object on each call; an unknown code such as 7 yields the serif face tagged
     * SERIF_CODE, not 7.
     */
    public static OReaderTypeface getDefaultFont(int code) {
        switch (code) {
            case SERIF_CODE:
                return new OReaderTypeface(SERIF_CODE, Typeface.SERIF, Typeface.SERIF, Typeface.SERIF, Typeface.SERIF);
            case SANS_CODE:
                return new OReaderTypeface(SANS_CODE, Typeface.SANS_SERIF, Typeface.SANS_SERIF, Typeface.SANS_SERIF, Typeface.SANS_SERIF);
            default:
                return new OReaderTypeface(SERIF_CODE, Typeface.SERIF, Typeface.SERIF, Typeface.SERIF, Typeface.SERIF);
        }
    }

    public float getFontSizeInPixel() {
        return fontSizeInPixel;
    }


    public float getLineSpacing() {
        return book.getLineSpacing();
    }

    public float getLineSpacingInPixel() {
        return lineSpacingInPixel;
    }

    public int getLRMargin() {
        return book.getLRMargin();
    }

    /**
     * Scaled on each call, unlike font size and line spacing, which are cached; margin 20 at
     * density 1.5 gives 30.
     */
    public float getLeftRightMarginInPixel() {
        return book.getLRMargin() * density;
    }

    public boolean getJustificationEnabled() {
        return book.getJustificationEnabled();
    }

    public boolean getHyphenationEnabled() {
        return book.getHyphenationEnabled();
    }

    public int getAnimationType() {
        return book.getAnimationType();
    }

    public int getOrientationSetting() {
        return book.getOrientationSetting();
    }

    public boolean isTurnByVolumeButtons() {
        return book.isTurnByVolumeButtons();
    }

    public void setTurnByVolumeButtons(boolean turnByVolumeButtons) {
        book.setTurnByVolumeButtons(turnByVolumeButtons);
        ReaderPrefUtils.setUseVolumeButtonForNavigation(context, turnByVolumeButtons);
    }

    /**
     * Reads the window's brightness as a 0 to 1 float and converts it to percent, so 0.35 gives
     * 35. A zero or negative value, such as the -1 a window holds when no override is set, gives
     * 50. The context must be an Activity, or the cast throws.
     */
    public int getCurrentBrightness() {
        int brightness = (int) (((Activity) context).getWindow().getAttributes().screenBrightness * 100);
        if (brightness <= 0) {
            brightness = 50;
        }
        return brightness;
    }

    public int getBrightness() {
        return book.getBrightness();
    }

    public boolean getSyncDialogNeedConfirm() {
        return book.getSyncDialogNeedConfirm();
    }

    public void setBrightness(int brightness) {
        // The window is updated only when the context is an Activity; the book and the preference
        // are updated either way.
        if (context instanceof Activity) {
            ReaderUtils.updateScreenBrightness(((Activity) context), brightness);
        }
        book.setBrightness(brightness);
        ReaderPrefUtils.setBrightness(context, brightness);
    }

    public void setBackground(int color) {
        book.setBackground(color);
        ReaderPrefUtils.setBackground(context, color);
    }

    public void setFontColor(int color) {
        setFontColor(color, true);
    }

    public void setFontColor(int color, boolean dopref) {
        book.setFontColor(color);
        if (dopref) {
            ReaderPrefUtils.setFontColor(context, book.getFontColor());
        }
    }

    /**
     * Выдает выбранный пользователем цвет фона
     * или: цвет фона по названию темы, если то не "Пользовательский"
     */
    public int getBackground() {
        // Named themes ignore the stored background; only "custom" or an unrecognised name returns
        // book.getBackground(), and "system" checks the device night mode on each call.
        switch (getTheme()) {
            case "light":
                return ContextCompat.getColor(context, R.color.theme_white);
            case "sepia":
                return ContextCompat.getColor(context, R.color.theme_sepia);
            case "dark":
                return ContextCompat.getColor(context, R.color.theme_dark);
            case "system":
                return isNightModeEnabled() ? ContextCompat.getColor(context, R.color.theme_dark)
                        : ContextCompat.getColor(context, R.color.theme_white);
            case "custom":
            default:
                return book.getBackground();
        }
    }

    /**
     * выдает цвет фона в виде строки (varchar)
     * действует как getBackground()
     */
    public String getStringBackground() {
        return Utils.convertColorToString(getBackground());
    }

    /**
     * Same mapping as getBackground: light and sepia use black text, dark uses white, system
     * follows night mode, and any other name uses the book's colour.
     */
    public int getFontColor() {
        switch (getTheme()) {
            case "light":
            case "sepia":
                return blackColor;
            case "dark":
                return whiteColor;
            case "system":
                return isNightModeEnabled() ? whiteColor : blackColor;
            case "custom":
            default:
                return book.getFontColor();
        }
    }

    /**
     * выдает цвет текста в виде строки (varchar)
     * действует как getFontColor()
     */
    public String getStringFontColor() {
        // Resolves black and white from the context on each call instead of the cached fields,
        // which some constructors read from the application instance.
        switch (getTheme()) {
            case "light":
            case "sepia":
                return Utils.convertColorToString(ContextCompat.getColor(context, R.color.black));
            case "dark":
                return Utils.convertColorToString(ContextCompat.getColor(context, R.color.white));
            case "system":
                return Utils.convertColorToString(
                        ContextCompat.getColor(context, isNightModeEnabled() ? R.color.white : R.color.black));
            case "custom":
            default:
                return Utils.convertColorToString(book.getFontColor());
        }
    }

    public void setSyncSettingsEnabled(boolean syncSettingsEnabled) {
        book.setSyncSettingsEnabled(syncSettingsEnabled);
        ReaderPrefUtils.setSyncEnabled(context, syncSettingsEnabled);
    }

    public boolean isSyncSettingsEnabled() {
        return book.isSyncSettingsEnabled();
    }

    public boolean needShowStatusBar() {
        return book.needShowStatusBar();
    }

    public boolean isCustomColors() {
        return book.isCustomColors();
    }

    public boolean isOnBoardingShown() {
        return book.isOnBoardingShown();
    }

    public void setIsOnboardingShown(boolean isOnboardingShown) {
        this.book.setIsOnboardingShown(isOnboardingShown);
    }

    /**
     * The theme switches in this class match the returned name against light, sepia, dark, system
     * and custom.
     */
    public String getTheme() {
        if (isCustomColors() && "custom".equals(book.getTheme())) {
            return "custom";
        } else {
            return book.getTheme();
        }
    }

    /**
     * A custom background counts as dark only when its colour string matches one of five palette
     * entries from resources, compared case-insensitively; other dark custom colours return false
     * here, unlike the Utils.isDarkColor test used for toolbars and menu items.
     */
    public boolean isDarkTheme() {
        if (getTheme().equals("dark")
            || "system".equals(getTheme()) && isNightModeEnabled()) {
            return true;
        }
        if (getTheme().equals("custom")) {
            final String color = Utils.convertColorToString(book.getBackground()).toLowerCase();
            return color.equalsIgnoreCase(context.getString(R.string.reader_color_palette_bg_3))
                    || color.equalsIgnoreCase(context.getString(R.string.reader_color_palette_bg_4))
                    || color.equalsIgnoreCase(context.getString(R.string.reader_color_palette_bg_7))
                    || color.equalsIgnoreCase(context.getString(R.string.reader_color_palette_bg_8))
                    || color.equalsIgnoreCase(context.getString(R.string.reader_color_palette_bg_9));
        }
        return false;
    }

    /**
     * For custom or unknown themes, the toolbar colour depends on Utils.isDarkColor of the
     * resolved background and picks the dark additional-light shade or the white light shade.
     */
    public int getBackgroundToolbars() {
        switch (getTheme()) {
            case "light":
                return ContextCompat.getColor(context, R.color.theme_white_light);
            case "sepia":
                return ContextCompat.getColor(context, R.color.theme_sepia_light);
            case "dark":
                return ContextCompat.getColor(context, R.color.theme_dark_light);
            case "system":
                return isNightModeEnabled() ?
                        ContextCompat.getColor(context, R.color.theme_dark_light)
                        : ContextCompat.getColor(context, R.color.theme_white_light);
            case "custom":
            default:
                return Utils.isDarkColor(getBackground())
                        ? ContextCompat.getColor(context, R.color.theme_dark_additional_light)
                        : ContextCompat.getColor(context, R.color.theme_white_light);
        }
    }

    /**
     * Custom backgrounds follow the named theme mapping: a dark custom background gets the dark tint.
     */
    public int getBackgroundMenuItems() {
        switch (getTheme()) {
            case "light":
                return ContextCompat.getColor(context, R.color.theme_white_tint);
            case "sepia":
                return ContextCompat.getColor(context, R.color.theme_sepia_tint);
            case "dark":
                return ContextCompat.getColor(context, R.color.theme_dark_tint);
            case "system":
                return isNightModeEnabled() ?
                        ContextCompat.getColor(context, R.color.theme_dark_tint)
                        : ContextCompat.getColor(context, R.color.theme_white_tint);
            case "custom":
            default:
                return Utils.isDarkColor(getBackground())
                        ? ContextCompat.getColor(context, R.color.theme_dark_tint)
                        : ContextCompat.getColor(context, R.color.theme_white_tint);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK so only the night bits are compared; the result follows
     * the configuration of the current context.
     */
    public final boolean isNightModeEnabled() {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Converts a 0 to 255 preference value into a percentage with integer division, so 128 gives
     * 12800 / 255 = 50; values below 1 are stored as 1 directly, skipping the division.
     */
    public void buildBrightnessForceFully() {
        int brightness = ReaderPrefUtils.getBrightness(context);
        if (brightness < 1) {
            book.setBrightness(1);
        } else {
            book.setBrightness(brightness * 100 / 255);
        }
    }

    /**
     * All equals calls share this instance; its class-level test drops fields typed as Context or
     * SharedPreferences subclasses wherever they occur, nested objects included.
     */
    private static final Gson EQUALS_GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return Context.class.isAssignableFrom(clazz)
                            || SharedPreferences.class.isAssignableFrom(clazz);
                }
            })
            .create();

    /**
     * Compares by Gson JSON of all serialisable fields except context and preferences, so both
     * objects are serialised on each call; hashCode is not overridden to match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OReaderBookStyle)) {
            return false;
        }

        Gson gson = EQUALS_GSON;

        String firstStr = gson.toJson(this);
        String secondStr = gson.toJson(o);

        return firstStr.equals(secondStr);
    }

    /**
     * Builds a style from preferences by setting fields on the book directly instead of calling
     * the style's setters, which would write each value straight back.
     */
    public static OReaderBookStyle buildReaderStyle(Context context) {

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        OReaderBookStyle style = new OReaderBookStyle(context);

        OReaderBook book = style.book;

        book.setFontSize(ReaderPrefUtils.getFontSize(context));
        book.setLineSpacing(ReaderPrefUtils.getLineSpacing(context));
        book.setBackground(ReaderPrefUtils.getBackground(context));
        // The typeface number must be loaded before the typeface is resolved below.
        book.setTypeFaceNum(ReaderPrefUtils.getTypeFaceIndex(context));

        if (style.typeface == null) {
            if (book.getTypeFaceNum() == SERIF_CODE || book.getTypeFaceNum() == SANS_CODE) {
                style.typeface = getDefaultFont(book.getTypeFaceNum());
            } else {
                ArrayList<String> list = ReaderPrefUtils.getFontNames(context);
                String name = list.get(book.getTypeFaceNum());
                style.typeface = ReaderPrefUtils.requestFontSync(context, name, book.getTypeFaceNum());
            }
        }

        if (style.typeface == null) {
            style.typeface = getDefaultFont(book.getTypeFaceNum());
        }

        book.setFontColor(ReaderPrefUtils.getFontColor(context));
        book.setTurnByVolumeButtons(ReaderPrefUtils.isUseVolumeButtonForNavigation(context));
        book.setIsCustomColors(ReaderPrefUtils.getCustomColors(context));

        book.setOrientationSetting(ReaderPrefUtils.getOrientation(context));
        book.setTheme(ReaderPrefUtils.getTheme(context));
        // Brightness is copied as stored, without the 0 to 255 percent conversion of
        // buildBrightnessForceFully.
        book.setBrightness(ReaderPrefUtils.getBrightness(context));

        // Missing preferences default to no sync-position confirm, horizontal tap zones,
        // unreversed zones, one column, hidden status bar, shown title, justification and
        // hyphenation on, and sync on.
        book.setNeedSyncDialogConfirm(sharedPrefs.getBoolean(
                context.getString(R.string.reader_setting_need_dialog_position_confirm),
                false
        ));

        book.setLrMargins(ReaderPrefUtils.getMargins(context));
        book.setBrightnessByGesture(ReaderPrefUtils.isUserControlBrightness(context));
        book.setAnimationType(ReaderPrefUtils.getAnimationType(context));

        book.setTapZonesType(sharedPrefs.getString(
                context.getString(R.string.reader_old_setting_tap_zone_type), TAP_ZONE_HORIZONTAL));
        book.setTapZonesReversed(sharedPrefs.getBoolean(context.getString(R.string.reader_old_setting_tap_zone_reverse), false));
        book.setTwoColumnsEnabled(sharedPrefs
                .getBoolean(context.getString(R.string.reader_old_setting_two_columns_enabled), false));

        book.setShowStatusBar(sharedPrefs
                .getBoolean(context.getString(R.string.reader_old_setting_show_status_bar), false));
        book.setShowTitle(sharedPrefs
                .getBoolean(context.getString(R.string.reader_old_setting_show_title), true));

        book.setJustification(sharedPrefs
                .getBoolean(context.getString(R.string.reader_old_setting_justification), true));
        book.setHyphenation(sharedPrefs
                .getBoolean(context.getString(R.string.reader_old_setting_hyphenation), true));

        book.setSyncSettingsEnabled(sharedPrefs
                .getBoolean(context.getString(R.string.reader_old_setting_sync), true));

        // The pixel caches are filled last, after the stored sizes are loaded, using the display
        // density set by the Context constructor.
        style.fontSizeInPixel = book.getFontSize() * style.density;
        style.lineSpacingInPixel = book.getLineSpacing() * style.density;
        book.setIsOnboardingShown(ReaderPrefUtils.getOnBoardingWasShown());
        return style;
    }

    /**
     * Does nothing for a null style or a null context.
     */
    public static void saveSettings(OReaderBookStyle readerBookStyle, Context context) {
        if (readerBookStyle == null) {
            return;
        }
        if (context != null) {
            ReaderPrefUtils.setTheme(context, readerBookStyle.getTheme());

            OReaderTypeface readerTypeface;

            // The typeface is resolved again from the number rather than taken from the style's
            // typeface field, and a failed custom load falls back to the serif face.
            if (readerBookStyle.getTypeFaceNum() == SANS_CODE || readerBookStyle.getTypeFaceNum() == SERIF_CODE) {
                readerTypeface = getDefaultFont(readerBookStyle.getTypeFaceNum());
            } else {
                ArrayList<String> list = ReaderPrefUtils.getFontNames(context);
                String name = list.get(readerBookStyle.getTypeFaceNum());
                readerTypeface = ReaderPrefUtils.requestFontSync(context, name, readerBookStyle.getTypeFaceNum());
            }

            if (readerTypeface == null) {
                readerTypeface = getDefaultFont(0);
            }

            ReaderPrefUtils.setTypeFace(context, readerTypeface);

            ReaderPrefUtils.setOrientation(context, readerBookStyle.getOrientationSetting());

            int animationType = readerBookStyle.getAnimationType();
            // Curl, code 2, is saved as horizontal, so buildReaderStyle does not restore it; other
            // codes are saved as they are.
            ReaderPrefUtils.setAnimationType(context,
                    animationType != 2 ? animationType : ANIMATION_TYPE_HORIZONTAL);

            ReaderPrefUtils.setFontSize(context, readerBookStyle.getFontSize());
            ReaderPrefUtils.setLineSpacing(context, readerBookStyle.getLineSpacing());
            ReaderPrefUtils.setUserControlMargins(context, readerBookStyle.getLRMargin());
            ReaderPrefUtils.setJustification(context, readerBookStyle.getJustificationEnabled());
            ReaderPrefUtils.setHyphenation(context, readerBookStyle.getHyphenationEnabled());
            ReaderPrefUtils.setUserControlBrightness(context,readerBookStyle.isBrightnessByGesture());
            ReaderPrefUtils.setUseVolumeButtonForNavigation(context,readerBookStyle.isTurnByVolumeButtons());
            ReaderPrefUtils.setShowTitle(context,readerBookStyle.isShowTitle());
            ReaderPrefUtils.setTapZoneReversed(context,readerBookStyle.isTapZonesReversed());
            ReaderPrefUtils.setCustomColors(context,readerBookStyle.isCustomColors());
            // Saves the resolved colours, so under a named theme the theme's colours replace the
            // custom ones in preferences; for example, theme dark writes the dark background and
            // white text.
            ReaderPrefUtils.setBackground(context, readerBookStyle.getBackground());
            ReaderPrefUtils.setFontColor(context, readerBookStyle.getFontColor());
            ReaderPrefUtils.setSyncDialogConfirm(context, readerBookStyle.getSyncDialogNeedConfirm());

            // Records the save time in milliseconds after all the settings are written.
            long now = System.currentTimeMillis();
            ReaderPrefUtils.setSettingsLastUpdateTime(context, now);

            ReaderPrefUtils.setOnBoardingWasShown(readerBookStyle.isOnBoardingShown());
        }
    }

}
