/*
 * Wraps an OReaderBook with the reader's display settings and turns them into colours, pixel sizes
 * and typefaces, reading and writing them through ReaderPrefUtils and the default
 * SharedPreferences. buildReaderStyle is the main factory. It builds an instance with the Context
 * constructor, copies each stored preference into the book, resolves the typeface and caches font
 * size and line spacing in pixels. Most single-value setters update the book and persist at once,
 * while saveSettings writes a whole style back in one pass. The colour getters switch on the theme
 * string and read resources through mContext, so they need a context from a constructor or from
 * setContext.
 */
package ru.calvovel.android.reader.base.entities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Parcel;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.design.R;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.models.reader.OReaderBook;
import ru.calvovel.android.reader.base.ReaderPrefUtils;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.base.font.OReaderTypeface;
import ru.calvovel.android.shared.reader.data.UtilsKt;

public class OReaderBookStyle {
    public final OReaderBook mOReaderBook;
    /**
     * Cached font size times mDensity. Only buildReaderStyle and setFontSize(float, boolean) set
     * it, so it stays 0 after any other constructor until one of them runs.
     */
    public float mFontSizeInPixel;
    /**
     * Cached line spacing times mDensity, kept in step by buildReaderStyle and
     * setLineSpacing(float, boolean) in the same way as mFontSizeInPixel.
     */
    public float mLineSpacingInPixel;
    /**
     * Scale from stored sizes to pixels. It is the display density only in the Context
     * constructor; every other constructor fixes it at 1, so the pixel values there equal the raw
     * values.
     */
    public final float mDensity;
    /**
     * Resolved face used for rendering. It is left null by the no-arg, Context and Parcel
     * constructors until buildReaderStyle or a setFont overload fills it.
     */
    public OReaderTypeface mTypeface;
    /**
     * Assigned only in the Context constructor. setTapZonesType writes through it, so it needs an
     * instance built that way.
     */
    public SharedPreferences mPreferences;
    public Context mContext;

    /**
     * Colours resolved once at construction. getFontColor returns these cached values, while
     * getStringFontColor looks the same resources up again.
     */
    public final int blackColor;
    public final int whiteColor;

    /**
     * Takes its colours from the global core dependency context. mContext and mPreferences stay
     * null, so theme colour getters need setContext first.
     */
    public OReaderBookStyle() {
        mDensity = 1.0F;
        CoreDependencyStorage storage = CoreDependencyStorage.INSTANCE;
        blackColor = ContextCompat.getColor(storage.getCoreDependency().getContext(), R.color.black);
        whiteColor = ContextCompat.getColor(storage.getCoreDependency().getContext(), R.color.white);
        mOReaderBook = new OReaderBook();
    }
    
    /**
     * Builds a style around an existing book at density 1 and resolves its typeface right away,
     * with logger passed on to the font loader.
     */
    public OReaderBookStyle(OReaderBook book, Context context, Logger logger) {
        mDensity = 1.0F;
        blackColor = ContextCompat.getColor(context, R.color.black);
        whiteColor = ContextCompat.getColor(context, R.color.white);
        mOReaderBook = book;
        mContext = context;

        // mTypeface has no value yet at this point, so this block runs on every call of this
        // constructor.
        if (mTypeface == null) {
            // Indexes 0 and 2 are the built-in serif and sans-serif faces, which need no loading.
            if (mOReaderBook.getTypeFaceNum() == 0 || mOReaderBook.getTypeFaceNum() == 2) {
                mTypeface = getDefaultFont(mOReaderBook.getTypeFaceNum());
            } else {
                // Any other index is looked up by position in the font name list and loaded
                // synchronously. The index must lie inside that list, or get throws
                // IndexOutOfBoundsException.
                ArrayList<String> fontsList = ReaderPrefUtils.getFontNames(mContext);
                mTypeface = ReaderPrefUtils.requestFontSync(mContext, fontsList.get(mOReaderBook.getTypeFaceNum()), mOReaderBook.getTypeFaceNum(), logger);
            }
        }

        // Fallback when loading returns null. getDefaultFont yields serif for any index but 2. For
        // example, index 3 gives a serif face with id 0, while the book keeps typeFaceNum 3.
        if (mTypeface == null) {
            mTypeface = getDefaultFont(mOReaderBook.getTypeFaceNum());
        }
    }

    /**
     * The only constructor that reads the real display density and the default preferences.
     * buildReaderStyle relies on it.
     */
    public OReaderBookStyle(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mContext = context;
        // For example, density 2.0 turns a font size of 18 into 36 pixels once the pixel fields
        // are computed.
        this.mDensity = context.getResources().getDisplayMetrics().density;
        blackColor = ContextCompat.getColor(mContext, R.color.black);
        whiteColor = ContextCompat.getColor(mContext, R.color.white);
        mOReaderBook = new OReaderBook();
    }

    /**
     * Rebuilds the book from the parcel. Context, preferences and typeface are not restored, and
     * density is 1.
     */
    public OReaderBookStyle(Parcel source) {
        mOReaderBook = new OReaderBook(source);
        mDensity = 1.0F;
        CoreDependencyStorage storage = CoreDependencyStorage.INSTANCE;
        blackColor = ContextCompat.getColor(storage.getCoreDependency().getContext(), R.color.black);
        whiteColor = ContextCompat.getColor(storage.getCoreDependency().getContext(), R.color.white);
    }

    /**
     * Builds the live reader style from stored preferences. Each value is copied into the book
     * through its own setter, not through this class's setters, so nothing is written back to
     * preferences during the build.
     */
    public static OReaderBookStyle buildReaderStyle(@NonNull Context context, @Nullable Logger logger) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        OReaderBookStyle settings = new OReaderBookStyle(context);

        settings.mOReaderBook.setFontSize(ReaderPrefUtils.getFontSize(context));
        settings.mOReaderBook.setLineSpacing(ReaderPrefUtils.getLineSpacing(context));
        settings.mOReaderBook.setBackground(ReaderPrefUtils.getBackground(context));
        int font = ReaderPrefUtils.getTypeFaceIndex(context);
        settings.mOReaderBook.setTypeFaceNum(font);

        // Same typeface resolution as the book constructor. mTypeface is still null after the
        // Context constructor, so this always runs.
        if (settings.mTypeface == null) {
            if (settings.mOReaderBook.getTypeFaceNum() == 0 || settings.mOReaderBook.getTypeFaceNum() == 2) {
                settings.mTypeface = getDefaultFont(settings.mOReaderBook.getTypeFaceNum());
            } else {
                ArrayList<String> fontsList = ReaderPrefUtils.getFontNames(context);
                settings.mTypeface = ReaderPrefUtils.requestFontSync(context, fontsList.get(settings.mOReaderBook.getTypeFaceNum()), settings.mOReaderBook.getTypeFaceNum(), logger);
            }
        }
        // If a custom font fails to load, this falls back to the built-in face for the index:
        // sans-serif for 2, otherwise serif.
        if (settings.mTypeface == null) {
            settings.mTypeface = getDefaultFont(settings.mOReaderBook.getTypeFaceNum());
        }

        settings.mOReaderBook.setFontColor(ReaderPrefUtils.getFontColor(context));
        settings.mOReaderBook.setTurnByVolumeButtons(ReaderPrefUtils.isUseVolumeButtonForNavigation(context));
        settings.mOReaderBook.setIsCustomColors(ReaderPrefUtils.getCustomColors(context));
        settings.mOReaderBook.setOrientationSetting(ReaderPrefUtils.getOrientation(context));

        String theme = ReaderPrefUtils.getTheme(context);
        // A stored "grey" theme survives only when the context implements GreyThemeCapable.
        // Otherwise it is read as "dark", and the stored value itself is left unchanged.
        if (!(context instanceof GreyThemeCapable) && "grey".equals(theme)) {
            theme = "dark";
        }
        settings.mOReaderBook.setTheme(theme);
        settings.mOReaderBook.setBrightness(ReaderPrefUtils.getBrightness(context));

        // Keys read straight from preferences default to false, except show title, justification,
        // hyphenation and sync, which default to true, and the tap zone type, which defaults to
        // "horizontal".
        settings.mOReaderBook.setNeedSyncDialogConfirm(preferences.getBoolean(context.getString(ru.calvovel.android.strings.R.string.reader_setting_need_dialog_position_confirm), false));
        settings.mOReaderBook.setLrMargins(ReaderPrefUtils.getMargins(context));

        settings.mOReaderBook.setBrightnessByGesture(ReaderPrefUtils.isUserControlBrightness(context));
        settings.mOReaderBook.setAnimationType(ReaderPrefUtils.getAnimationType(context));

        settings.mOReaderBook.setTapZonesType(preferences.getString(context.getString(ru.calvovel.android.strings.R.string.reader_old_setting_tap_zone_type), "horizontal"));
        settings.mOReaderBook.setTapZonesReversed(preferences.getBoolean(context.getString(ru.calvovel.android.strings.R.string.reader_old_setting_tap_zone_reverse), false));
        settings.mOReaderBook.setTwoColumnsEnabled(preferences.getBoolean(context.getString(ru.calvovel.android.strings.R.string.reader_old_setting_two_columns_enabled), false));
        settings.mOReaderBook.setShowStatusBar(preferences.getBoolean(context.getString(ru.calvovel.android.strings.R.string.reader_old_setting_show_status_bar), false));
        settings.mOReaderBook.setShowTitle(preferences.getBoolean(context.getString(ru.calvovel.android.strings.R.string.reader_old_setting_show_title), true));

        settings.mOReaderBook.setJustification(preferences.getBoolean(context.getString(ru.calvovel.android.strings.R.string.reader_old_setting_justification), true));
        settings.mOReaderBook.setHyphenation(preferences.getBoolean(context.getString(ru.calvovel.android.strings.R.string.reader_old_setting_hyphenation), true));

        settings.mOReaderBook.setSyncSettingsEnabled(preferences.getBoolean(context.getString(ru.calvovel.android.strings.R.string.reader_old_setting_sync), true));

        // Must come after setFontSize and setLineSpacing on the book, because the book setters do
        // not update these caches. For example, density 3 and font size 16 give 48 pixels.
        settings.mFontSizeInPixel = settings.getFontSize() * settings.mDensity;
        settings.mLineSpacingInPixel = settings.getLineSpacing() * settings.mDensity;

        // Uses the context-free ReaderPrefUtils getter, unlike the other reads here.
        settings.setIsOnboardingShown(ReaderPrefUtils.getOnBoardingWasShown());

        return settings;
    }

    /**
     * Returns a new face with the same system face in all four slots. The id is 2 for sans-serif
     * and 0 for any other number, including negative or unknown indexes.
     */
    public static OReaderTypeface getDefaultFont(int fontNum) {
        if (fontNum == 2) {
            return new OReaderTypeface(2, Typeface.SANS_SERIF, Typeface.SANS_SERIF, Typeface.SANS_SERIF, Typeface.SANS_SERIF);
        } else {
            return new OReaderTypeface(0, Typeface.SERIF, Typeface.SERIF, Typeface.SERIF, Typeface.SERIF);
        }
    }

    /**
     * Persists a whole style at once and does nothing if either argument is null. Font size,
     * brightness, two columns, status bar, tap zone type and sync enabled are not written here;
     * their own setters store them.
     */
    public static void saveSettings(@Nullable OReaderBookStyle bookSettings, @Nullable Context context, Logger logger) {
        if (bookSettings == null || context == null) {
            return;
        }
        ReaderPrefUtils.setTheme(context, bookSettings.getTheme());
        OReaderTypeface typeface;

        // Resolves the typeface from the index like the constructors, ignoring the instance's
        // current mTypeface.
        if (bookSettings.getTypeFaceNum() == 0 || bookSettings.getTypeFaceNum() == 2) {
            typeface = getDefaultFont(bookSettings.getTypeFaceNum());
        } else {
            ArrayList<String> fontsList = ReaderPrefUtils.getFontNames(context);
            typeface = ReaderPrefUtils.requestFontSync(context, fontsList.get(bookSettings.getTypeFaceNum()), bookSettings.getTypeFaceNum(), logger);
        }

        // Unlike the constructors, a failed load always falls back to serif (id 0), whatever the
        // index.
        if (typeface == null) {
            typeface = getDefaultFont(0);
        }

        ReaderPrefUtils.setTypeFace(context, typeface);
        ReaderPrefUtils.setOrientation(context, bookSettings.getOrientationSetting());
        int animationType = bookSettings.getAnimationType();
        // Animation type 2 is stored as 0. Every other value is stored unchanged.
        ReaderPrefUtils.setAnimationType(context, animationType == 2 ? 0 : animationType);
        ReaderPrefUtils.setLineSpacing(context, bookSettings.getLineSpacing());
        ReaderPrefUtils.setUserControlMargins(context, bookSettings.getLRMargin());
        ReaderPrefUtils.setJustification(context, bookSettings.getJustificationEnabled());
        ReaderPrefUtils.setHyphenation(context, bookSettings.getHyphenationEnabled());
        ReaderPrefUtils.setUserControlBrightness(context, bookSettings.isBrightnessByGesture());
        ReaderPrefUtils.setUseVolumeButtonForNavigation(context, bookSettings.isTurnByVolumeButtons());
        ReaderPrefUtils.setShowTitle(context, bookSettings.isShowTitle());
        ReaderPrefUtils.setTapZoneReversed(context, bookSettings.isTapZonesReversed());
        ReaderPrefUtils.setCustomColors(context, bookSettings.isCustomColors());
        ReaderPrefUtils.setBackground(context, bookSettings.getOReaderBook().getBackground());
        ReaderPrefUtils.setFontColor(context, bookSettings.getOReaderBook().getFontColor());
        ReaderPrefUtils.setSyncDialogConfirm(context, bookSettings.getSyncDialogNeedConfirm());
        // Stamps the save with the current wall-clock time in milliseconds.
        ReaderPrefUtils.setSettingsLastUpdateTime(context, System.currentTimeMillis());
        ReaderPrefUtils.setOnBoardingWasShown(bookSettings.isOnBoardingShown());
    }

    /**
     * Compares by Gson JSON serialization of all fields, so two styles are equal when every
     * serialized field matches. Null and objects of other types are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OReaderBookStyle)) {
            return false;
        }
        final Gson gson = new GsonBuilder().create();
        return gson.toJson(this).equals(gson.toJson(o));
    }

    public int getAnimationType() {
        return mOReaderBook.getAnimationType();
    }

    /**
     * Maps the theme to a background colour resource. getTheme must not return null, because a
     * string switch on null throws NullPointerException.
     */
    public int getBackground() {
        switch (getTheme()) {
            case "light":
                return ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_white);
            case "sepia":
                return ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_sepia);
            case "grey":
                return ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_grey);
            case "dark":
                return ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_dark);
            // "system" follows the device night mode: the dark theme colour at night, white
            // otherwise.
            case "system":
                return isSystemDarkMode() ? ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_dark) : ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_white);
            // "custom" and any unknown theme use the raw background int stored in the book.
            case "custom":
            default:
                return mOReaderBook.getBackground();
        }
    }

    /**
     * Tint for menu items by theme. "grey" has no case and falls to default, where the tint
     * follows whether the resolved background is dark.
     */
    public int getBackgroundMenuItems() {
        switch (getTheme()) {
            case "light":
                return ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_white_tint);
            case "sepia":
                return ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_sepia_tint);
            case "dark":
                return ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_dark_tint);
            case "system":
                return isSystemDarkMode() ? ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_dark_tint) : ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_white_tint);
            case "custom":
            default:
                // A dark custom background gets the white tint and a light one gets the dark tint,
                // based on getBackground.
                return Utils.isDarkColor(getBackground()) ? ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_white_tint) : ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_dark_tint);

        }
    }

    /**
     * Toolbar background by theme. The dark variants come from the commons module's resources,
     * while the others come from the reader base resources.
     */
    public int getBackgroundToolbars() {
        switch (getTheme()) {
            case "light":
                return ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_white_light);
            case "sepia":
                return ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_sepia_light);
            case "dark":
                return ContextCompat.getColor(mContext, ru.calvovel.android.commons.R.color.theme_dark_light);
            case "system":
                return isSystemDarkMode() ? ContextCompat.getColor(mContext, ru.calvovel.android.commons.R.color.theme_dark_light) : ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_white_light);
            case "custom":
            default:
                // Like the menu case, "grey" and custom themes choose from getBackground: a dark
                // background gets the dark additional colour, a light one gets the white light
                // colour.
                return Utils.isDarkColor(getBackground())
                        ? ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_dark_additional_light)
                        : ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_white_light);
        }
    }

    public int getBrightness() {
        return mOReaderBook.getBrightness();
    }

    /**
     * get current screenBrightness 0 - 100, or 50 when the window has none set
     *
     * @return current screen brightness
     */
    public int getCurrentBrightness() {
        // The context must be an Activity, or this cast throws ClassCastException.
        // screenBrightness is a 0–1 float, so 0.42 becomes 42.
        int sysBrightness = (int) (100 * ((Activity) mContext).getWindow().getAttributes().screenBrightness);
        // A window with no override reports a negative value (for example -1 gives -100), and very
        // small values truncate to 0. Both cases return 50.
        if (sysBrightness > 0) {
            return sysBrightness;
        } else {
            return 50;
        }
    }

    /**
     * Light and sepia use black text, dark uses white, grey uses its own text colour, system
     * follows night mode, and custom or unknown themes use the stored font colour.
     */
    public int getFontColor() {
        switch (getTheme()) {
            case "light":
            case "sepia":
                return blackColor;
            case "dark":
                return whiteColor;
            case "grey":
                return ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_grey_text);
            case "custom":
                return mOReaderBook.getFontColor();
            case "system":
                return isSystemDarkMode() ? whiteColor : blackColor;
            default:
                return mOReaderBook.getFontColor();
        }
    }

    public float getFontSize() {
        return mOReaderBook.getFontSize();
    }

    public float getFontSizeInPixel() {
        return mFontSizeInPixel;
    }

    public boolean getHyphenationEnabled() {
        return mOReaderBook.getHyphenationEnabled();
    }

    public boolean getJustificationEnabled() {
        return mOReaderBook.getJustificationEnabled();
    }

    public int getLRMargin() {
        return mOReaderBook.getLRMargin();
    }

    /**
     * Computed on every call from the stored margin, unlike the cached font and spacing pixels. A
     * margin of 10 at density 2.5 gives 25.
     */
    public float getLeftRightMarginInPixel() {
        return mOReaderBook.getLRMargin() * mDensity;
    }

    public float getLineSpacing() {
        return mOReaderBook.getLineSpacing();
    }

    public float getLineSpacingInPixel() {
        return mLineSpacingInPixel;
    }

    public OReaderBook getOReaderBook() {
        return mOReaderBook;
    }

    public int getOrientationSetting() {
        return mOReaderBook.getOrientationSetting();
    }

    /**
     * Same theme mapping as getBackground, returned as a string through
     * Utils.convertColorToString.
     */
    public String getStringBackground() {
        switch (getTheme()) {
            case "light":
                return Utils.convertColorToString(ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_white));
            case "sepia":
                return Utils.convertColorToString(ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_sepia));
            case "grey":
                return Utils.convertColorToString(ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_grey));
            case "dark":
                return Utils.convertColorToString(ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_dark));
            case "system":
                return Utils.convertColorToString(
                        isSystemDarkMode() ? ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_dark) : ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_white));
            case "custom":
            default:
                return Utils.convertColorToString(mOReaderBook.getBackground());
        }
    }

    /**
     * Matches getFontColor's mapping but re-reads black and white from resources instead of using
     * the cached fields.
     */
    public String getStringFontColor() {
        switch (getTheme()) {
            case "light":
            case "sepia":
                return Utils.convertColorToString(ContextCompat.getColor(mContext, R.color.black));
            case "dark":
                return Utils.convertColorToString(ContextCompat.getColor(mContext, R.color.white));
            case "grey":
                return Utils.convertColorToString(ContextCompat.getColor(mContext, ru.calvovel.android.reader.base.R.color.theme_grey_text));
            case "system":
                return Utils.convertColorToString(isSystemDarkMode() ? ContextCompat.getColor(mContext, R.color.white) :
                        ContextCompat.getColor(mContext, R.color.black));
            case "custom":
            default:
                return Utils.convertColorToString(mOReaderBook.getFontColor());
        }
    }

    public boolean getSyncDialogNeedConfirm() {
        return mOReaderBook.getSyncDialogNeedConfirm();
    }

    public String getTapZonesType() {
        return mOReaderBook.getTapZonesType();
    }

    /**
     * Returns the book's stored theme name, which all the colour switches key on.
     */
    public String getTheme() {
        if (isCustomColors() && "custom".equals(mOReaderBook.getTheme())) {
            return "custom";
        }
        return mOReaderBook.getTheme();
    }

    public int getTypeFaceNum() {
        return mOReaderBook.getTypeFaceNum();
    }

    /**
     * Gives current typeface for rendering
     *
     * @return you can get all families of typeface
     */
    public OReaderTypeface getTypeface() {
        return mTypeface;
    }

    /**
     * Copies the saved brightness (0 - 255) into the book settings as a percentage, at least 1.
     */
    public void buildBrightnessForceFully() {
        // Integer arithmetic maps 0–255 onto 0–100 with truncation. For example, 255 gives 100 and
        // 128 gives 50 (12800 / 255 = 50.19). Values below 1 are raised to 1.
        int savedBrightness = ReaderPrefUtils.getBrightness(mContext);
        if (savedBrightness < 1) {
            mOReaderBook.setBrightness(1);
        } else {
            final int correctBrightness = savedBrightness * 100 / 255;
            mOReaderBook.setBrightness(correctBrightness);
        }
    }

    public boolean isBrightnessByGesture() {
        return mOReaderBook.isBrightnessByGesture();
    }

    public boolean isCustomColors() {
        return mOReaderBook.isCustomColors();
    }

    /**
     * True for dark and grey, and for system while night mode is on. Custom themes count as dark
     * only if their background string matches one of five palette strings.
     */
    public boolean isDarkTheme() {
        if (getTheme().equals("dark") || getTheme().equals("grey") || (
                "system".equals(getTheme()) && isSystemDarkMode())) {
            return true;
        } else if (getTheme().equals("custom")) {
            // The comparison ignores case and holds only if the palette strings use the same
            // format as Utils.convertColorToString.
            final String color = Utils.convertColorToString(mOReaderBook.getBackground()).toLowerCase();
            return color.equalsIgnoreCase(mContext.getString(ru.calvovel.android.strings.R.string.reader_color_palette_bg_3)) || color.equalsIgnoreCase(
                    mContext.getString(ru.calvovel.android.strings.R.string.reader_color_palette_bg_4)) || color.equalsIgnoreCase(
                    mContext.getString(ru.calvovel.android.strings.R.string.reader_color_palette_bg_7)) || color.equalsIgnoreCase(
                    mContext.getString(ru.calvovel.android.strings.R.string.reader_color_palette_bg_8)) || color.equalsIgnoreCase(
                    mContext.getString(ru.calvovel.android.strings.R.string.reader_color_palette_bg_9));
        }

        return false;
    }

    public boolean isOnBoardingShown() {
        return mOReaderBook.isOnBoardingShown();
    }

    public boolean isShowTitle() {
        return mOReaderBook.isShowTitle();
    }

    public boolean isSyncSettingsEnabled() {
        return mOReaderBook.isSyncSettingsEnabled();
    }

    public boolean isTapZonesReversed() {
        return mOReaderBook.isTapZonesReversed();
    }

    public boolean isTurnByVolumeButtons() {
        return mOReaderBook.isTurnByVolumeButtons();
    }

    public boolean isTwoColumnsEnabled() {
        return mOReaderBook.isTwoColumnsEnabled();
    }

    public boolean needShowStatusBar() {
        return mOReaderBook.needShowStatusBar();
    }

    public void setAnimationType(int animationType) {
        mOReaderBook.setAnimationType(animationType);
        ReaderPrefUtils.setAnimationType(mContext, animationType);
    }

    public void setBackground(int background) {
        mOReaderBook.setBackground(background);
        ReaderPrefUtils.setBackground(mContext, background);
    }

    /**
     * Applies the value to the window only when the context is an Activity. The book and
     * preferences are updated in either case.
     */
    public void setBrightness(int brightness) {
        if (mContext instanceof Activity) {
            UtilsKt.updateScreenBrightness((Activity) mContext, brightness);
        }
        mOReaderBook.setBrightness(brightness);
        ReaderPrefUtils.setBrightness(mContext, brightness);
    }

    public void setBrightnessByGesture(boolean userControlBrightness) {
        mOReaderBook.setBrightnessByGesture(userControlBrightness);
        ReaderPrefUtils.setUserControlBrightness(mContext, mOReaderBook.isBrightnessByGesture());
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Installs a built-in face chosen by getDefaultFont and sets the book's font index to that
     * face's id: 2 for sans-serif, otherwise 0.
     */
    public void setFont(int fontNumber) {
        mTypeface = getDefaultFont(fontNumber);
        mOReaderBook.setTypeFaceNum(fontNumber == 2 ? 2 : 0);
        ReaderPrefUtils.setTypeFace(mContext, mTypeface);
    }

    public void setFontColor(int color) {
        setFontColor(color, true);
    }

    public void setFontSize(float fontSize) {
        setFontSize(fontSize, true);
    }

    public void setHyphenation(boolean hyphenationEnabled) {
        mOReaderBook.setHyphenation(hyphenationEnabled);
        ReaderPrefUtils.setHyphenation(mContext, hyphenationEnabled);
    }

    public void setIsCustomColors(boolean isCustomColors) {
        setIsCustomColors(isCustomColors, true);
    }

    public void setIsOnboardingShown(boolean showOnboard) {
        mOReaderBook.setIsOnboardingShown(showOnboard);
    }

    public void setJustification(boolean justification) {
        setJustification(justification, true);
    }

    public void setLineSpacing(float lineSpacing) {
        setLineSpacing(lineSpacing, true);
    }

    public void setMargins(int margin) {
        mOReaderBook.setLrMargins(margin);
        ReaderPrefUtils.setUserControlMargins(mContext, margin);
    }

    public void setOrientationSetting(int orientationSetting) {
        mOReaderBook.setOrientationSetting(orientationSetting);
        ReaderPrefUtils.setOrientation(mContext, orientationSetting);
    }

    public void setShowStatusBar(boolean showStatusBar) {
        mOReaderBook.setShowStatusBar(showStatusBar);
        ReaderPrefUtils.setShowStatusBar(mContext, mOReaderBook.needShowStatusBar());
    }

    public void setShowTitle(boolean showTitle) {
        mOReaderBook.setShowTitle(showTitle);
        ReaderPrefUtils.setShowTitle(mContext, showTitle);
    }

    public void setSyncConfirm(boolean syncDialogConfirm) {
        mOReaderBook.setSyncConfirm(syncDialogConfirm);
        ReaderPrefUtils.setSyncDialogConfirm(mContext, mOReaderBook.getSyncDialogNeedConfirm());
    }

    public void setSyncSettingsEnabled(boolean syncSettingsEnabled) {
        mOReaderBook.setSyncSettingsEnabled(syncSettingsEnabled);
        ReaderPrefUtils.setSyncEnabled(mContext, syncSettingsEnabled);
    }

    public void setTapZonesReversed(boolean tapZoneReversed) {
        mOReaderBook.setTapZonesReversed(tapZoneReversed);
        ReaderPrefUtils.setTapZoneReversed(mContext, mOReaderBook.isTapZonesReversed());
    }

    public void setTapZonesType(String tapZoneType) {
        mOReaderBook.setTapZonesType(tapZoneType);
        // Written through mPreferences rather than ReaderPrefUtils, so this needs an instance from
        // the Context constructor, where mPreferences is set.
        mPreferences.edit().putString(mContext.getString(ru.calvovel.android.strings.R.string.reader_old_setting_tap_zone_type), mOReaderBook.getTapZonesType()).apply();
    }

    public void setTheme(String theme) {
        mOReaderBook.setTheme(theme);
        ReaderPrefUtils.setTheme(mContext, theme);
    }

    public void setTurnByVolumeButtons(boolean turnByVolumeButtons) {
        mOReaderBook.setTurnByVolumeButtons(turnByVolumeButtons);
        ReaderPrefUtils.setUseVolumeButtonForNavigation(mContext, turnByVolumeButtons);
    }

    public void setTwoColumnsEnabled(boolean twoColumnsEnabled) {
        mOReaderBook.setTwoColumnsEnabled(twoColumnsEnabled);
        ReaderPrefUtils.setTwoColumnsEnabled(mContext, mOReaderBook.isTwoColumnsEnabled());
    }

    /**
     * With savePref false only the in-memory book changes. The same holds for the other
     * two-argument setters below.
     */
    public void setFontColor(int color, boolean savePref) {
        mOReaderBook.setFontColor(color);
        if (savePref) {
            ReaderPrefUtils.setFontColor(mContext, mOReaderBook.getFontColor());
        }
    }

    public void setFontSize(float fontSize, boolean savePref) {
        mOReaderBook.setFontSize(fontSize);
        // Keeps the pixel cache in step with the new size whether or not it is persisted. For
        // example, 20 at density 2 gives 40.
        mFontSizeInPixel = fontSize * mDensity;
        if (savePref) {
            ReaderPrefUtils.setFontSize(mContext, getFontSize());
        }
    }

    public void setIsCustomColors(boolean isCustomColors, boolean savePref) {
        mOReaderBook.setIsCustomColors(isCustomColors);
        if (savePref) {
            ReaderPrefUtils.setCustomColors(mContext, isCustomColors);
        }
    }

    public void setJustification(boolean justify, boolean savePref) {
        mOReaderBook.setJustification(justify);
        if (savePref) {
            ReaderPrefUtils.setJustification(mContext, justify);
        }
    }

    public void setLineSpacing(float lineSpacing, boolean savePref) {
        mOReaderBook.setLineSpacing(lineSpacing);
        // Keeps the line spacing pixel cache in step in the same way as setFontSize.
        mLineSpacingInPixel = lineSpacing * mDensity;
        if (savePref) {
            ReaderPrefUtils.setLineSpacing(mContext, getLineSpacing());
        }
    }

    /**
     * Wraps an already loaded face, using it in all four slots, and stores fontId as the book's
     * font index without checking it.
     */
    public void setFont(Typeface currentTypeface, int fontId) {
        mTypeface = new OReaderTypeface(fontId, currentTypeface, currentTypeface, currentTypeface, currentTypeface);
        mOReaderBook.setTypeFaceNum(fontId);
        ReaderPrefUtils.setTypeFace(mContext, mTypeface);
    }

    /**
     * Masks the night bits of the current resources' uiMode. It needs a non-null mContext.
     */
    public final boolean isSystemDarkMode() {
        return (mContext.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
    /**
     * Marker interface: a context that implements it keeps a stored "grey" theme in
     * buildReaderStyle instead of having it read as "dark".
     */
    public interface GreyThemeCapable {
    }
}
