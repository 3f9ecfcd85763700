/*
 * Static helpers for the reader screens: they turn a reader style (dark, sepia or other theme)
 * into color and drawable resources, walk a view tree to recolor it, and handle system brightness,
 * window flags, unit conversion, dates, the clipboard, the keyboard and small checks on strings,
 * bitmaps and colors. applyTheme depends most on the others: it colors the root, collects matching
 * descendants through getAllChildOfClasstype, then recolors them in two passes using the color
 * getters below. Most theme branches test dark first, then "sepia", then fall back to a light
 * value. String tags on views ("card", "headertype", "contenttype", "consttext", IGNORE_STYLE_TAG)
 * change how applyTheme collects or colors them.
 */
package ru.calvovel.android.reader.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.core.models.reader.ReaderBook;
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter;

public class Utils {

    /**
     * Tag value that makes applyTheme leave the background of a non-card root, and the text color
     * of a TextView child, as they are.
     */
    public static final String IGNORE_STYLE_TAG = "ignore_style";
    /**
     * Shared formatter with a US locale; the ZZZZZ pattern prints the zone offset with a colon,
     * such as +03:00. dateToString formats through it.
     */
    public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

    /**
     * Brightness is a percent scaled to the system 0-255 range with integer division, so 50
     * becomes 50*255/100 = 127. Below M it is written directly; from M on it is written only if
     * the app may write system settings, otherwise a permission dialog is shown once.
     */
    public static void applyBrightnessToSystemIfCan(final Context context, int brightness) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness * 255 / 100);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean settingsCanWrite = Settings.System.canWrite(context);
            if (settingsCanWrite) {
                try {
                    // Automatic mode is switched to manual first so that the brightness value
                    // written next is the one in force.
                    if (Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    }
                } catch (Settings.SettingNotFoundException e) {
                    // A missing mode setting is only logged; the brightness value is still written
                    // below.
                    e.printStackTrace();
                }
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness * 255 / 100);
            } else {
                // Only the presence of this key is checked, not its value, so once the dialog has
                // been shown it never appears again, whichever button was pressed.
                boolean permissionSettingWriteWasClicked = PreferenceManager.getDefaultSharedPreferences(context).contains("PERMISSION_WRITE_SETTINGS");
                if (!permissionSettingWriteWasClicked) {
                    MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(context, R.style.DialogStyle);
                    builder1.setMessage(R.string.turn_on_permission_phone_settings).setCancelable(false).
                            setPositiveButton(R.string.perm_dialog_yes,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int id) {
                                            // Opens the system screen that grants this package
                                            // permission to write settings; NEW_TASK is added
                                            // because the context may not be an Activity.
                                            final Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
                                            // When no activity can handle the intent the dialog
                                            // just closes, instead of startActivity failing.
                                            if (list == null || list.isEmpty()) {
                                                dialog.dismiss();
                                            } else {
                                                context.startActivity(intent);
                                            }
                                        }
                                    }).
                            setNegativeButton(R.string.perm_dialog_no,
                                    new DialogInterface.OnClickListener() {
                                        // Does nothing beyond the default dismissal of the dialog.
                                        @Override
                                        public void onClick(final DialogInterface dialog, int id) {
                                        }
                                    });

                    builder1.show();
                    // Stored right after the dialog is shown, before the user has answered.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("PERMISSION_WRITE_SETTINGS", true).apply();
                }
            }
        }
    }

    public static void applyTheme(final OReaderBookStyle themeStyle, final View view, Context context) {
        // CardView takes its color through setCardBackgroundColor, which keeps the card's own
        // background; a CardView root is colored even if it carries IGNORE_STYLE_TAG.
        if (view instanceof CardView) {
            ((CardView) view).setCardBackgroundColor(getLightBackgroundColor(themeStyle, context));
        } else if (view.getTag() == null || !view.getTag().equals(IGNORE_STYLE_TAG)) {
            view.setBackgroundColor(getLightBackgroundColor(themeStyle, context));
        }

        final ArrayList<View> views = new ArrayList<>();

        if (view instanceof ViewGroup) {
            // EditText is collected through TextView, since it is a subclass; views tagged "card"
            // are collected as well, whatever their class.
            final List<Class<? extends View>> classesViews = Arrays.asList(TextView.class, Toolbar.class, TabLayout.class);
            getAllChildOfClasstype(views, (ViewGroup) view, classesViews);
        } else {
            // A plain view is processed as its own only child.
            views.add(view);
        }

        // First pass: toolbars get the parent background and a black or white title; text views
        // get a color picked by tag; other "card" views get the parent background. EditText
        // children are colored here as TextViews too.
        for (final View child : views) {
            if (child instanceof Toolbar) {
                child.setBackgroundColor(getBackgroundColorByReaderStyle(themeStyle, context));
                ((Toolbar) child).setTitleTextColor(themeStyle.isDarkTheme() ? Color.WHITE : Color.BLACK);
            } else if (child instanceof TextView) {
                if (child.getTag() != null && child.getTag().equals("headertype")) {
                    ((TextView) child).setTextColor(ContextCompat.getColor(context, themeStyle.isDarkTheme() ? R.color.header_dark : themeStyle.getTheme().equals("sepia") ? R.color.header_sepia : R.color.header_light));
                } else if (child.getTag() != null && child.getTag().equals("contenttype")) {
                    ((TextView) child).setTextColor(ContextCompat.getColor(context, themeStyle.isDarkTheme() ? R.color.contenttype_dark : themeStyle.getTheme().equals("sepia") ? R.color.contenttype_sepia : R.color.contenttype_light));
                } else if (child.getTag() != null && child.getTag().equals(IGNORE_STYLE_TAG)) {
                    // Skips only this child; the loop goes on with the rest.
                    continue;
                } else {
                    ((TextView) child).setTextColor(themeStyle.isDarkTheme() ? Color.WHITE : Color.BLACK);
                }
            } else if (child.getTag() != null && child.getTag().equals("card")) {
                child.setBackgroundColor(getBackgroundColorByReaderStyle(themeStyle, context));
            }
        }

        // Runs after the first pass, so the EditText colors set here replace the plain TextView
        // color given above; tab layouts use the toolbar background and two tab text colors.
        for (final View child : views) {
            if (child instanceof TabLayout) {
                ((TabLayout) child).setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.colorSecondary));
                child.setBackgroundColor(getToolbarBackgroundColor(themeStyle, context));
                ((TabLayout) child).setTabTextColors(ContextCompat.getColor(context, themeStyle.isDarkTheme() ? R.color.manatee : R.color.theme_sepia_tint), ContextCompat.getColor(context, themeStyle.isDarkTheme() ? R.color.white : R.color.black));
            }
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(ContextCompat.getColor(context, themeStyle.isDarkTheme() ? R.color.white : themeStyle.getTheme().equals("sepia") ? R.color.header_sepia : R.color.black));
                ((EditText) child).setHintTextColor(ContextCompat.getColor(context, themeStyle.isDarkTheme() ? R.color.header_dark : themeStyle.getTheme().equals("sepia") ? R.color.header_sepia : R.color.header_light));
            }
        }
    }

    /**
     * Drops the alpha byte and pads to six hex digits, so 0x80FF0000 becomes "#FF0000" and
     * 0xFF0000FF becomes "#0000FF".
     */
    public static String convertColorToString(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public static void copyTextToClipboard(Context context, String content) {
        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Activity.CLIPBOARD_SERVICE);
        // The clip is plain text with a fixed description label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text label", content));
    }

    /**
     * The argument is milliseconds since the epoch.
     */
    public static String dateToString(final long date) {
        final Date dd = new Date(date);
        return isoDateFormat.format(dd);
    }

    /**
     * Returns the unrounded float; dpToPx below rounds instead, so 10dp at density 2.625 gives
     * 26.25 here and 26 there.
     */
    public static float dipToPixels(Context context, float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * Walks the tree depth-first in pre-order and appends to the caller's list; the root itself is
     * never added. A child is added when it is an instance of a listed class or tagged "card",
     * unless it is tagged "consttext".
     */
    public static void getAllChildOfClasstype(final ArrayList<View> views, final ViewGroup root, final List<Class<? extends View>> clazz) {
        for (int i = 0; i < root.getChildCount(); i++) {
            final View child = root.getChildAt(i);
            boolean canAdd = false;
            for (Class<? extends View> curClass : clazz) {
                if (curClass.isInstance(child)) {
                    canAdd = true;
                    break;
                }
            }
            if (canAdd || (root.getChildAt(i).getTag() != null && root.getChildAt(i).getTag().equals("card"))) {
                // Equivalent to "tag is null or is not consttext".
                if (root.getChildAt(i).getTag() == null
                        || ((root.getChildAt(i).getTag() != null
                        && !root.getChildAt(i).getTag().equals("consttext")))) {
                    views.add(root.getChildAt(i));
                }
            }

            // Recurses into every ViewGroup whether or not it was added, so children of a
            // "consttext" group are still visited.
            if (root.getChildAt(i) instanceof ViewGroup) {
                getAllChildOfClasstype(views, (ViewGroup) root.getChildAt(i), clazz);
            }
        }
    }

    /**
     * Background for parent surfaces such as toolbars and "card" views.
     */
    public static int getBackgroundColorByReaderStyle(final OReaderBookStyle readerStyle, Context context) {
        return ContextCompat.getColor(context, readerStyle.isDarkTheme() ? R.color.parent_dark_bg : readerStyle.getTheme().equals("sepia") ? R.color.parent_sepia_bg : R.color.white);
    }

    /**
     * Same pattern as isoDateFormat, but with a new formatter per call that uses the default
     * locale and time zone.
     */
    public static String getDate(long time) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return format.format(calendar.getTime());
    }

    /**
     * A null style returns the light divider color; the theme name is compared as "sepia".equals,
     * so a null theme name falls to the light value too.
     */
    @ColorRes
    public static int getDividerColorOnLightDrawableByReaderStyle(@Nullable final OReaderBookStyle readerStyle) {
        @ColorRes int color = R.color.isabelline2;
        if (readerStyle == null) {
            return color;
        }
        if (readerStyle.isDarkTheme()) {
            color = R.color.theme_dark_light;

        } else if ("sepia".equals(readerStyle.getTheme())) {
            color = R.color.sepia_theme_dark_reader_selection;
        }
        return color;
    }

    /**
     * Same dark, sepia, light choice as the divider color, returning a drawable resource; null
     * style gives the light drawable.
     */
    @DrawableRes
    public static int getDividerDrawableByReaderStyle(@Nullable final OReaderBookStyle readerStyle) {
        @DrawableRes int resId = R.drawable.bg_light_theme_divider;
        if (readerStyle == null) {
            return resId;
        }
        if (readerStyle.isDarkTheme()) {
            resId = R.drawable.bg_dark_theme_divider;

        } else if ("sepia".equals(readerStyle.getTheme())) {
            resId = R.drawable.bg_sepia_theme_divider;
        }
        return resId;
    }

    /**
     * Color resource for a table-of-contents separator; null style gives the white tint.
     */
    @ColorRes
    public static int getDraftSeparatorTocItem(@Nullable final OReaderBookStyle readerStyle) {
        @ColorRes int color = R.color.theme_white_tint;
        if (readerStyle == null) {
            return color;
        }
        if (readerStyle.isDarkTheme()) {
            color = R.color.theme_dark_tint;

        } else if ("sepia".equals(readerStyle.getTheme())) {
            color = R.color.theme_sepia_tint;
        }
        return color;
    }

    public static String getImagePath(@NonNull final ReaderBook mBook, String dir, final String src) {
        // Encrypted books ignore dir and resolve src against the encrypted book folder that the
        // presenter computes from the book's id, subscription flag and type.
        if(mBook.isEncrypted()){
            return String.format(Locale.getDefault(), "%s/%s", ReaderPresenter.Companion.getBookPathEncrypted(LitresApp.getInstance(), mBook.getHubId(), !mBook.isNotSubscr(), mBook.getBookType()), src);
        }
        if (mBook.isFb2()) {
            dir = dir + "/";
        } else {
            // dir is joined with no separator, so it must already end with "/": dir "/books/1/"
            // and src "fb3/fb3/img.png" give "/books/1/unzipped/fb3/img.png".
            dir = dir + "unzipped/";
        }
        // replaceAll takes a regex, but this pattern has no special characters, so it is matched
        // literally.
        String correctedSource = src.replaceAll("fb3/fb3", "fb3");
        return dir + correctedSource;
    }

    /**
     * Lighter variant of the reader background, used by applyTheme for the root view.
     */
    public static int getLightBackgroundColor(final OReaderBookStyle readerStyle, Context context) {
        return ContextCompat.getColor(context, readerStyle.isDarkTheme() ? R.color.theme_dark_light : readerStyle.getTheme().equals("sepia") ? R.color.sepia_theme_light : R.color.white);
    }

    /**
     * Returns the HSL lightness in 0..1 and ignores alpha; pure red 0xFFFF0000 gives 0.5, white
     * gives 1.
     */
    public static float getLightness(@ColorInt final int color) {
        final int r = android.graphics.Color.red(color);
        final int g = android.graphics.Color.green(color);
        final int b = android.graphics.Color.blue(color);

        final float[] hsl = new float[3];
        ColorUtils.RGBToHSL(r, g, b, hsl);
        return hsl[2];
    }

    public static CharSequence getReaderTextWithoutEscaping(String text) {
        // A lone space is returned as is, without going through HTML parsing.
        if (" ".equals(text)) {
            return text;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
           // Legacy mode keeps the behavior of the older one-argument call used below N.
           return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY );
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * First value is the text color, second the picker color, both resolved to color ints; unlike
     * the other helpers, sepia is tested before dark here.
     */
    @NonNull
    public static Pair<Integer, Integer> getSeekBarSettings(@NonNull Context context, @NonNull OReaderBookStyle readerStyle) {
        int textColor = "sepia".equals(readerStyle.getTheme()) ?
                R.color.sepia_dark_background :  readerStyle.isDarkTheme() ? R.color.manatee : R.color.black;
        int pickerColor = "sepia".equals(readerStyle.getTheme()) ? R.color.sepia_theme_picker_color :
                readerStyle.isDarkTheme() ? R.color.dark_theme_picker_color : R.color.light_theme_picker_color;

        return new Pair<>(ContextCompat.getColor(context, textColor), ContextCompat.getColor(context, pickerColor));
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform dimension is not found, and then the height
        // stays 0.
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Background for tab layouts in applyTheme, lighter or tinted relative to the parent
     * background depending on theme.
     */
    public static int getToolbarBackgroundColor(final OReaderBookStyle readerStyle, Context context) {
        return ContextCompat.getColor(context, readerStyle.isDarkTheme() ? R.color.theme_dark_additional_light : readerStyle.getTheme().equals("sepia") ? R.color.sepia_theme_dark_reader_selection : R.color.white_smoke);
    }

    public static void hideKeyBoard(final View view) {
        // A null view is ignored; the keyboard is hidden for the window the view is attached to.
        if (view == null) return;
        final InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lightness exactly 0.5 counts as light, so pure red is not dark.
     */
    public static boolean isDarkColor(@ColorInt final int color) {
        return getLightness(color) < 0.5f;
    }

    public static boolean isEmpty(final Bitmap bitmap) {
        // Compares against a freshly allocated bitmap of the same size and config, whose pixels
        // are all zero, so only a fully transparent black bitmap counts as empty.
        return bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()));
    }

    /**
     * Accepts only values in int range: "42" and "+5" pass, "2147483648", " 5", "1.0" and null
     * fail, since every exception from parsing is caught.
     */
    public static boolean isNumeric(String str) {

        try {
            Integer.parseInt(str);
        } catch (Exception nfe) {
            return false;
        }
        return true;
    }

    public static boolean isTablet(Context context) {
        // Delegates to the app-wide helper of the same name.
        return ru.calvovel.android.utils.Utils.isTablet(context);
    }

    /**
     * Uses the DIP unit, so it returns the same value as dipToPixels.
     */
    public static float numberToDp(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Hides the status bar via the window flag and hides navigation in sticky immersive mode, with
     * content laid out under the system bars.
     */
    public static void setStartUpSettingsOfUi(final Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    public static void setSystemUiVisibility(final Activity activity, boolean fullscreen, boolean isShowStatusBar) {
        // When fullscreen is false, navigation is hidden in sticky immersive mode and the status
        // bar is hidden or shown by isShowStatusBar.
        if (!fullscreen) {
            if (!isShowStatusBar) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        } else {
            // When fullscreen is true, the fullscreen flag is cleared and only the layout flags
            // remain, so the system bars are shown over content laid out beneath them.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
