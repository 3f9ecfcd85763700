/*
 * Static helpers for the reader UI: theme colours picked from a dark flag and a sepia flag,
 * recursive styling of a view tree, writing the system screen brightness with a one-time
 * permission prompt, system-bar visibility, and small clipboard, keyboard, bitmap, number, colour
 * and date conversions. Each overload that takes an OReaderBookStyle reduces it to the two flags
 * and delegates to the boolean version. applyTheme first collects views with
 * getAllChildOfClasstype, then colours them with the colour getters. The only shared state is the
 * static isoDateFormat used by dateToString.
 */
package ru.calvovel.android.reader.base;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.core.utils.extensions.UnitsKt;
import ru.calvovel.android.design.dialog.DialogEinkKt;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;

public class Utils {
    /**
     * Tag value that makes applyTheme skip a non-card root's background and leave a tagged
     * TextView's text colour unchanged.
     */
    public static final String IGNORE_STYLE_TAG = "ignore_style";

    /**
     * Locale.US keeps the formatted digits the same whatever the device locale; this single
     * instance is shared by every dateToString call.
     */
    public static final SimpleDateFormat isoDateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

    /**
     * value is a percentage scaled to the system range 0..255 with integer maths, multiplying
     * before dividing: 50 gives 12750 / 100 = 127, and 100 gives 255.
     */
    public static void applyBrightnessToSystemIfCan(final Context context, int value) {

        // When automatic brightness is on, it is switched to manual first so that the level
        // written below is not overridden by the automatic mode.
        if (Settings.System.canWrite(context)) {
            try {
                if (Settings.System.getInt(context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    Settings.System.putInt(context.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                }
            } catch (Settings.SettingNotFoundException e) {
                // A missing mode setting is only logged; the brightness value is still written.
                e.printStackTrace();
            }
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, value * 255/100);
        } else {
            // Only the key's presence is checked, and it is stored as soon as the dialog is shown,
            // so the prompt appears at most once while that preference exists, whichever button
            // the user presses.
            if (!PreferenceManager.getDefaultSharedPreferences(context).contains("PERMISSION_WRITE_SETTINGS")) {
                // Not cancellable, so the dialog closes only through one of its two buttons.
                Dialog dialog = new MaterialAlertDialogBuilder(context, ru.calvovel.android.commons.R.style.DialogStyle)
                        .setMessage(ru.calvovel.android.strings.R.string.turn_on_permission_phone_settings)
                        .setCancelable(false)
                        .setPositiveButton(ru.calvovel.android.strings.R.string.perm_dialog_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                // The package: URI opens this app's own entry in the
                                // write-settings screen.
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                // NEW_TASK lets the activity start when context is not an
                                // Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Checks that some activity can handle the intent before starting
                                // it; when none can, the dialog is simply dismissed.
                                List<ResolveInfo> list =
                                        context.getPackageManager().queryIntentActivities(intent, 0);
                                if (list != null && !list.isEmpty()) {
                                    context.startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setNegativeButton(ru.calvovel.android.strings.R.string.perm_dialog_no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();

                DialogEinkKt.applyEinkBackground(dialog);
                dialog.show();

                // Written right after show(), not inside a click handler, so declining also
                // suppresses later prompts.
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("PERMISSION_WRITE_SETTINGS", true)
                        .apply();
            }
        }

    }

    public static boolean isTablet(Context context) {
       return ExtensionsKt.isTablet(context);
    }

    /**
     * getTheme() must be non-null here, because equals is called on it directly; the divider
     * getters below use the null-safe form instead.
     */
    public static void applyTheme(OReaderBookStyle readerBookStyle, View view, Context context) {
        boolean isNightTheme = readerBookStyle.isDarkTheme();
        boolean isSepiaTheme = readerBookStyle.getTheme().equals("sepia");
        applyTheme(isNightTheme, isSepiaTheme, view, context);
    }

    /**
     * Dark takes precedence over sepia throughout: with both flags true, every colour comes from
     * the dark set. The root gets the lighter background; descendants are styled in two passes
     * over one collected list.
     */
    public static void applyTheme(boolean isDarkTheme, boolean isSpepia, View view, Context context) {
        // A CardView root always gets the card background, even when it is tagged ignore_style;
        // any other root keeps its background only when it carries that tag.
        if (view instanceof CardView) {
            ((CardView) view).setCardBackgroundColor(getLightBackgroundColor(isDarkTheme, isSpepia, context));
        } else if (view.getTag() == null || !view.getTag().equals(IGNORE_STYLE_TAG)) {
            view.setBackgroundColor(getLightBackgroundColor(isDarkTheme, isSpepia, context));
        }

        ArrayList<View> viewsToStyle = new ArrayList<>();

        if (view instanceof ViewGroup) {
            // For a ViewGroup only descendants are collected, never the root itself; EditText
            // counts because it is a TextView, so it is styled in both passes.
            getAllChildOfClasstype(viewsToStyle, (ViewGroup) view, Arrays.asList(TextView.class, Toolbar.class, TabLayout.class));
        } else {
            viewsToStyle.add(view);
        }

        for (View vTemp : viewsToStyle) {
            // Toolbars get the darker parent background rather than the root's lighter one, with a
            // black or white title.
            if (vTemp instanceof Toolbar) {
                vTemp.setBackgroundColor(getBackgroundColorByReaderStyle(isDarkTheme, isSpepia, context));
                ((Toolbar) vTemp).setTitleTextColor(isDarkTheme ? Color.WHITE : Color.BLACK);
            } else if (vTemp instanceof TextView) {
                // Tags choose the palette: headertype and contenttype use resource colours per
                // theme, ignore_style keeps the existing colour, and untagged text becomes plain
                // white or black.
                if (vTemp.getTag() != null && vTemp.getTag().equals("headertype")) {
                    ((TextView) vTemp).setTextColor(ContextCompat.getColor(context,
                            isDarkTheme ? R.color.header_dark : isSpepia ? R.color.header_sepia : R.color.header_light));
                } else if (vTemp.getTag() != null && vTemp.getTag().equals("contenttype")) {
                    ((TextView) vTemp).setTextColor(ContextCompat.getColor(context,
                            isDarkTheme ? R.color.contenttype_dark : isSpepia ? R.color.contenttype_sepia : R.color.contenttype_light));
                } else if (vTemp.getTag() != null && vTemp.getTag().equals(IGNORE_STYLE_TAG)) {
                    // views tagged to ignore styling keep their own text color
                } else {
                    ((TextView) vTemp).setTextColor(isDarkTheme ? Color.WHITE : Color.BLACK);
                }
            } else if (vTemp.getTag() != null && vTemp.getTag().equals("card")) {
                // Non-text views tagged card get the parent background, so they stand out against
                // the lighter root.
                vTemp.setBackgroundColor(getBackgroundColorByReaderStyle(isDarkTheme, isSpepia, context));
            }
        }

        // The second pass runs after the first, so EditText colours set here replace the TextView
        // colours from the first pass. A TabLayout tagged card also has its first-pass background
        // replaced.
        for (View vTemp : viewsToStyle) {
            if (vTemp instanceof TabLayout) {
                TabLayout tabLayout = (TabLayout) vTemp;
                tabLayout.setSelectedTabIndicatorColor(ru.calvovel.android.design.ExtensionsKt.resolveColorInt(context,
                        com.google.android.material.R.attr.colorSecondary));
                tabLayout.setBackgroundColor(getToolbarBackgroundColor(isDarkTheme, isSpepia, context));
                // Unselected tab text uses the sepia tint or manatee, while selected text follows
                // only the dark flag, so sepia tabs get black selected text.
                tabLayout.setTabTextColors(ContextCompat.getColor(context, isSpepia ? R.color.theme_sepia_tint : ru.calvovel.android.commons.R.color.manatee),
                        ContextCompat.getColor(context, isDarkTheme ? ru.calvovel.android.design.R.color.white : ru.calvovel.android.design.R.color.black));
            }
            if (vTemp instanceof EditText) {
                EditText editText = (EditText) vTemp;
                editText.setTextColor(ContextCompat.getColor(context, isDarkTheme ? ru.calvovel.android.design.R.color.white : isSpepia ? R.color.header_sepia : ru.calvovel.android.design.R.color.black));
                editText.setHintTextColor(ContextCompat.getColor(context, isDarkTheme ? R.color.header_dark : isSpepia ? R.color.header_sepia : R.color.header_light));
            }
        }
    }

    /**
     * Darker page background: dark wins, then sepia, otherwise white.
     */
    public static int getBackgroundColorByReaderStyle(boolean isNightTheme, boolean isSepiaTheme, Context context) {
        int backgroundId;
        if (isNightTheme) {
            backgroundId = R.color.parent_dark_bg;
        } else {
            if (isSepiaTheme) {
                backgroundId = R.color.parent_sepia_bg;
            } else {
                backgroundId = ru.calvovel.android.design.R.color.white;
            }
        }
        return ContextCompat.getColor(context, backgroundId);
    }

    public static int getBackgroundColorByReaderStyle(OReaderBookStyle readerBookStyle, Context context) {
        boolean isNightTheme = readerBookStyle.isDarkTheme();
        boolean isSepiaTheme = readerBookStyle.getTheme().equals("sepia");
        return getBackgroundColorByReaderStyle(isNightTheme, isSepiaTheme, context);
    }

    /**
     * Lighter background that applyTheme uses for the root view; light theme again falls back to
     * white.
     */
    public static int getLightBackgroundColor(boolean isNightTheme, boolean isSepiaTheme, Context context) {
        int backgroundId;
        if (isNightTheme) {
            backgroundId = ru.calvovel.android.commons.R.color.theme_dark_light;
        } else {
            if (isSepiaTheme) {
                backgroundId = ru.calvovel.android.commons.R.color.sepia_theme_light;
            } else {
                backgroundId = ru.calvovel.android.design.R.color.white;
            }
        }
        return ContextCompat.getColor(context, backgroundId);
    }

    public static int getLightBackgroundColor(OReaderBookStyle readerBookStyle, Context context) {
        boolean isNightTheme = readerBookStyle.isDarkTheme();
        boolean isSepiaTheme = readerBookStyle.getTheme().equals("sepia");
        return getLightBackgroundColor(isNightTheme, isSepiaTheme, context);
    }

    /**
     * Background used for TabLayouts in applyTheme.
     */
    public static int getToolbarBackgroundColor(boolean isNightTheme, boolean isSepiaTheme, Context context) {
        int toolbarBgId;
        if (isNightTheme) {
            toolbarBgId = R.color.theme_dark_additional_light;
        } else {
            if (isSepiaTheme) {
                toolbarBgId = ru.calvovel.android.commons.R.color.sepia_theme_dark_reader_selection;
            } else {
                toolbarBgId = ru.calvovel.android.commons.R.color.white_smoke;
            }
        }
        return ContextCompat.getColor(context, toolbarBgId);
    }

    public static int getToolbarBackgroundColor(OReaderBookStyle readerBookStyle, Context context) {
        return getToolbarBackgroundColor(readerBookStyle.isDarkTheme(), readerBookStyle.getTheme().equals("sepia"), context);
    }

    /**
     * Returns a colour resource ID, not a resolved colour, so callers must resolve it; a null
     * style or an unknown theme gives the light divider colour.
     */
    public static @ColorRes
    int getDividerColorOnLightDrawableByReaderStyle(@Nullable OReaderBookStyle readerBookStyle) {
        if (null == readerBookStyle) {
            return ru.calvovel.android.commons.R.color.isabelline2;
        }
        if (readerBookStyle.isDarkTheme()) {
            return ru.calvovel.android.commons.R.color.theme_dark_light;
        }
        if ("sepia".equals(readerBookStyle.getTheme())) {
            return ru.calvovel.android.commons.R.color.sepia_theme_dark_reader_selection;
        }
        return ru.calvovel.android.commons.R.color.isabelline2;
    }

    /**
     * Same precedence as the colour getters, returning a drawable resource: null style or an
     * unrecognised theme means the light drawable.
     */
    public static @DrawableRes
    int getDividerDrawableByReaderStyle(@Nullable OReaderBookStyle readerBookStyle) {
        if (null == readerBookStyle) {
            return R.drawable.bg_light_theme_divider;
        }
        if (readerBookStyle.isDarkTheme()) {
            return R.drawable.bg_dark_theme_divider;
        }
        if ("sepia".equals(readerBookStyle.getTheme())) {
            return R.drawable.bg_sepia_theme_divider;
        }
        return R.drawable.bg_light_theme_divider;
    }

    /**
     * Resource ID of the tint for table-of-contents separators; null means the white-theme tint.
     */
    public static @ColorRes
    int getDraftSeparatorTocItem(@Nullable OReaderBookStyle readerBookStyle) {
        if (null == readerBookStyle) {
            return R.color.theme_white_tint;
        }
        if (readerBookStyle.isDarkTheme()) {
            return R.color.theme_dark_tint;
        }
        if ("sepia".equals(readerBookStyle.getTheme())) {
            return R.color.theme_sepia_tint;
        }
        return R.color.theme_white_tint;
    }

    /**
     * Threshold on HSL lightness: 0x7F7F7F gives 127/255 ≈ 0.498 and counts as dark, while
     * 0x808080 gives ≈ 0.502 and does not.
     */
    public static boolean isDarkColor(int color) {
        final float lightness = getLightness(color);
        return lightness < 0.5f;
    }

    /**
     * Alpha is ignored; only the RGB channels feed the HSL conversion, and index 2 of the result
     * is lightness in 0..1.
     */
    public static float getLightness(int color) {
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);

        final float[] hsl = new float[3];
        ColorUtils.RGBToHSL(red, green, blue, hsl);

        return hsl[2];
    }

    @Deprecated
    public static float dipToPixels(Context context, float dipValue) {
        return UnitsKt.dpToPx(dipValue, context.getResources());
    }

    @Deprecated
    public static int dpToPx(Context context, float dp) {
        return UnitsKt.dpToPx(dp, context.getResources());
    }

    /**
     * Depth-first walk that appends matching descendants to resultView, each parent before its
     * children. A view matches if it is an instance of any listed class or is tagged card, unless
     * tagged consttext. An excluded view's children are still searched.
     */
    public static void getAllChildOfClasstype(ArrayList<View> resultView, ViewGroup parentView, List<Class<? extends View>> typeviews) {

        boolean typeOf = false;

        for (int i = 0; i < parentView.getChildCount(); i++) {
            View v = parentView.getChildAt(i);
            for (Class<? extends View> t : typeviews) {
                if (t.isInstance(v)) {
                    typeOf = true;
                    break;
                }
            }
            if (typeOf || (parentView.getChildAt(i).getTag() != null && parentView.getChildAt(i).getTag().equals("card"))) {
                if (parentView.getChildAt(i).getTag() == null || (parentView.getChildAt(i).getTag() != null && !parentView.getChildAt(i).getTag().equals("consttext"))) {
                    resultView.add(parentView.getChildAt(i));
                }
            }
            // Reset for every child; without it one match would make each later sibling match too.
            typeOf = false;

            if (parentView.getChildAt(i) instanceof ViewGroup)
                getAllChildOfClasstype(resultView, (ViewGroup) parentView.getChildAt(i), typeviews);
        }
    }

    /**
     * Returns the seek bar colours as (background, picker), already resolved to colour ints.
     */
    public static Pair<Integer, Integer> getSeekBarSettings(@NonNull Context context, @NonNull OReaderBookStyle readerBookStyle) {
        return getSeekBarSettings(context, readerBookStyle.isDarkTheme(), "sepia".equals(readerBookStyle.getTheme()));
    }

    public static Pair<Integer, Integer> getSeekBarSettings(@NonNull Context context, boolean isNightTheme, boolean isSepiaTheme) {
        int backgroundColor;
        int pickerColor;

        // Unlike the other getters, sepia is checked before dark here, so a style with both flags
        // gets the sepia colours.
        backgroundColor = isSepiaTheme ? R.color.sepia_dark_background : isNightTheme ? ru.calvovel.android.commons.R.color.manatee : ru.calvovel.android.design.R.color.black;
        pickerColor = isSepiaTheme ? R.color.sepia_theme_picker_color : isNightTheme ? R.color.dark_theme_picker_color : R.color.light_theme_picker_color;

        return new Pair<>(ContextCompat.getColor(context, backgroundColor), ContextCompat.getColor(context, pickerColor));
    }

    /**
     * A one-character string is returned unparsed, so a lone "<" or "&" stays literal; longer
     * strings go through legacy HTML parsing. str must be non-null.
     */
    public static CharSequence getReaderTextWithoutEscaping(String str) {
        if (str.length() == 1)
            return str;
        else
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Returns the int pixel value from dpToPx, widened to float.
     */
    @Deprecated
    public static float numberToDp(final Context context, final float number) {
        return dpToPx(context, number);
    }

    /**
     * With a coloured status bar, both system bars are shown. Otherwise the navigation bar is
     * always hidden and isNavigationBarVisible decides the status bar alone. Whenever the status
     * bar is shown, its icons are light-style when isLightNavigationBar is false.
     */
    public static void setSystemUiVisibility(@NonNull WindowInsetsControllerCompat controller, @NonNull ComponentActivity activity, boolean isStatusBarColored, boolean isNavigationBarVisible, boolean isLightNavigationBar) {
        if (isStatusBarColored) {
            controller.setAppearanceLightStatusBars(!isLightNavigationBar);
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
        else {
            controller.hide(WindowInsetsCompat.Type.navigationBars());
            if (isNavigationBarVisible) {
                controller.setAppearanceLightStatusBars(!isLightNavigationBar);
                controller.show(WindowInsetsCompat.Type.statusBars());
            }
            else {
                controller.hide(WindowInsetsCompat.Type.statusBars());
            }
        }
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the whole primary clip with one plain-text item; the label is only a
        // description of the clip, not pasted text.
        ClipData clip = ClipData.newPlainText("text label", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * A null view or a missing InputMethodManager makes this a no-op.
     */
    public static void hideKeyBoard(View view) {
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm){
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * A freshly created bitmap has every pixel zero, so this is true only when all pixels of the
     * input are fully transparent zero values. Each call allocates a bitmap of the same size.
     */
    public static boolean isEmpty(Bitmap bitmap) {
        return bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getConfig()));
    }

    /**
     * Any parse failure counts as non-numeric: null, empty, decimals, spaces, or values outside
     * int range such as "2147483648" all give false. A leading sign like "-5" gives true.
     */
    public static boolean isNumeric(String str) {
        try
        {
            Integer.parseInt(str);
        }
        catch(Exception e)
        {
            return false;
        }
        return true;
    }

    /**
     * Builds a new formatter in the default locale on every call, unlike the shared US-locale one;
     * the Calendar round trip gives the same instant as new Date(timeInMillis).
     */
    public static String getDate(long timeInMillis) {
        DateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return isoDateFormat.format(calendar.getTime());
    }

    /**
     * Returned string looks like "#FFFFFF"
     *
     * @param clr - color value
     * @return hex string of the color without alpha
     */
    public static String convertColorToString(int clr) {
        clr = clr & 0xFFFFFF; //cut off alpha channel
        // %06X zero-pads to six uppercase digits: 0x80FF8800 masks to 0xFF8800 and gives
        // "#FF8800", and 0xFF gives "#0000FF".
        return String.format("#%06X", clr);
    }

    /**
     * Uses the shared static formatter, so the output uses ASCII digits and the device's default
     * time zone.
     */
    public static String dateToString(long date) {
        Date postDate = new Date(date);
        return isoDateFormat.format(postDate);

    }
}
