/*
 * Static UI helpers shared across screens. They cover unit conversion, forcing the font scale,
 * system bar heights, language labels and flags, drawable tinting and rotation, palette-based text
 * colour, clipboard and keyboard actions, tab navigation, an error dialog and a list item
 * decoration. Several helpers take no context and instead use the application instance or its
 * current activity. Those are valid only after the application has started, and the activity-based
 * ones need an activity in the foreground.
 */
package ru.calvovel.android.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.utils.CommonsUtilsKt;
import ru.calvovel.android.core.utils.extensions.UnitsKt;
import ru.calvovel.android.databinding.DialogUniteLibraryErrorBinding;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.ui.activities.MainActivity;

public class UiUtils {
    public static final float SIZE_BOOK_IMAGE_HEIGHT_LARGE = 100f;
    public static final float SIZE_BOOK_IMAGE_WIDTH_LARGE = 74f;

    public static void adjustFontScale(Context context, Configuration configuration) {
        // Runs only when the scale is not already 1, so repeated calls skip the costly resource
        // update. The passed configuration is changed in place.
        if (configuration.fontScale != 1) {
            configuration.fontScale = (float) 1;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            // Setting scaledDensity equal to density makes 1sp render as 1dp, so the user's system
            // font size stops scaling text.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            context.getResources().updateConfiguration(configuration, metrics);
        }
    }

    /**
     *  Высчитывает значение в пикселях из dp.
     *
     *  Deprecated, не рекомендуется использовать.
     *  используйте {@link UnitsKt#dpToPx(float, android.content.res.Resources)}
     *
     * @param context Контекст, из которого берутся ресурсы
     * @param dp значение в dp, которое будет переведено в пиксели
     * @return Значение в пикселях
     */
    @Deprecated
    public static int dpToPx(Context context, float dp) {
        return UnitsKt.dpToPx(dp, context.getResources());
    }

    public static Bitmap getBitmapFromVectorDrawable(@NonNull Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size. A drawable with no intrinsic size
        // reports -1, and Bitmap.createBitmap rejects sizes that are not positive.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * @param context - context;
     * @param langCode - ISO 639-2;
     * @return Pair<Language name, Language flag drawable>;
     */
    public static Pair<String, Drawable> getForeignLangContent(@Nullable Context context, @Nullable String langCode) {
        if(context == null) {
            // A null context falls back to the current activity. If none is current, the getString
            // call below throws.
            context = LitresApp.getInstance().getCurrentActivity();
        }
        // The default result is the generic "foreign language" name with no flag, and it is
        // returned for a null code.
        Pair<String, Drawable> foreignLang = new Pair<>(context.getString(R.string.book_foreign_lang), null);
        if(langCode != null) {
            //noinspection unused
            List<Integer> languages = Arrays.asList(
                    R.string.book_rus_lang,
                    R.string.book_ukr_lang,
                    R.string.book_bel_lang,
                    R.string.book_lav_lang,
                    R.string.book_eng_lang,
                    R.string.book_deu_lang,
                    R.string.book_fra_lang,
                    R.string.book_spa_lang,
                    R.string.book_est_lang,
                    R.string.book_ita_lang,
                    R.string.book_lit_lang,
                    R.string.book_pol_lang,
                    R.string.book_fin_lang,
                    R.string.book_kaz_lang
            );
            // иконка флага по коду языка
            int foreignLangFlagId = context.getResources().getIdentifier("ic_flag_" + langCode.toLowerCase(), "drawable",
                    context.getPackageName());
            // и строка локального названия
            int foreignLangNameId = context.getResources().getIdentifier("book_" + langCode.toLowerCase() + "_lang",
                    "string", context.getPackageName());
            // getIdentifier returns 0 for a missing resource. Both the flag and the name must
            // exist, otherwise the default stays. For example, "ENG" is looked up as ic_flag_eng
            // and book_eng_lang.
            if(foreignLangFlagId != 0 && foreignLangNameId != 0) {
                foreignLang = new Pair<>(context.getString(foreignLangNameId),
                        ContextCompat.getDrawable(context, foreignLangFlagId));
            }
        }
        return foreignLang;
    }

    /**
     *  Высчитывает значение в пикселях из dp.
     *
     *  Deprecated, не рекомендуется использовать.
     *  используйте {@link UnitsKt#dpToPx(float, android.content.res.Resources)}
     *
     * @param dp значение в dp, которое будет переведено в пиксели
     * @return Значение в пикселях
     */
    @Deprecated
    public static int dpToPx(float dp) {
        // Uses the application's resources, so it works before any activity exists.
        return dpToPx(LitresApp.getInstance(), dp);
    }

    @Deprecated
    public static int getNavigationBarHeight() {
        int result = 0;
        Context context = LitresApp.getInstance();
        // Looks up the platform's own dimension by name. The result is 0 when the resource is
        // absent.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns a colour resource id, not a colour value, so callers must resolve it with a context.
     */
    public static Integer getRandomBackgroundColor() {
        Integer coverResourceId;
        Integer[] coverResources = new Integer[5];
        coverResources[0] = R.color.bg_book_place_holder_red;
        coverResources[1] = R.color.bg_book_place_holder_yellow;
        coverResources[2] = R.color.bg_book_place_holder_green;
        coverResources[3] = R.color.bg_book_place_holder_blue;
        coverResources[4] = R.color.bg_book_place_holder_pink;

        // nextInt(5) yields 0 to 4 with equal weight. The default branch covers 4.
        int random = new Random().nextInt(coverResources.length);
        switch (random) {
            case 0:
                coverResourceId = coverResources[0];
                break;
            case 1:
                coverResourceId = coverResources[1];
                break;
            case 2:
                coverResourceId = coverResources[2];
                break;
            case 3:
                coverResourceId = coverResources[3];
                break;
            default:
                coverResourceId = coverResources[4];
                break;
        }
        return coverResourceId;
    }

    public static Drawable getRotateDrawable(Context context, Bitmap source, final float angle) {
        return CommonsUtilsKt.getRotateDrawable(context, source, angle);
    }

    public static int getSideSizeForBookImage(float sizeDp, float ratio) {
        // Converts first, then scales and truncates. For example, a 100dp side with ratio 0.74
        // gives 74% of the pixel height, rounded down.
        return (int) (dpToPx(sizeDp) * ratio);
    }

    @Deprecated
    public static int getStatusBarHeight() {
        int result = 0;
        Context context = LitresApp.getInstance();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getTextColorForBackground(Palette palette) {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        // -1 is 0xFFFFFFFF, opaque white. It is returned when there is no vibrant swatch, and it
        // is also the fallback dominant colour below.
        if(swatch == null) return -1;
        int color = palette.getDominantColor(-1);
        // яркость цвета в оттенках серого
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Grey-scale brightness from the usual luma weights, from 0 to 255.
        int sum = (int)(0.299 * r + 0.587 * g + 0.114 * b);
        // Black text is chosen only when brightness is above 150. For example, pure white gives a
        // sum of 255, and 255 - 255 = 0, which is below 105, so the text is black. A mid grey of
        // 128 gives 127, so the text stays white.
        if(255 - sum < 105) return Color.BLACK;
        return -1;
    }

    public static boolean hasSoftKeys(Fragment fragment) {
        if (fragment.getActivity() != null) {
            Display display = fragment.getActivity().getWindowManager().getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            // The real metrics include system bars and the app metrics do not, so any gap in
            // either dimension means on-screen navigation keys take up space.
            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        } else {
            // With no attached activity, this falls back to hardware checks: soft keys are assumed
            // when there is neither a menu key nor a back key.
            boolean hasMenuKey = ViewConfiguration.get(LitresApp.getInstance()).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
    }

    public static void navigateToTab(FragmentActivity activity, MainActivity.Screen screenTo, String splashNavLink) {
        // Inside the main screen the tab is switched directly. From any other activity, the splash
        // activity is started with the deep link and the current activity closes.
        if(activity instanceof MainActivity) {
            ((MainActivity)activity).navigateToScreen(screenTo, null);
        } else {
            Intent intentSplash = new Intent(activity, SplashActivity.class);
            intentSplash.setAction(Intent.ACTION_VIEW);
            // NEW_TASK with SINGLE_TOP reuses a splash instance already on top instead of stacking
            // another.
            intentSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentSplash.setData(Uri.parse(splashNavLink));
            activity.startActivity(intentSplash);
            activity.finish();
        }
    }

    public static boolean setTextToClipboard(Context context, String textToClipboard) {
        // Returns false and shows no toast when either argument is null or the clipboard service
        // is unavailable. True means the text was copied and confirmed to the user.
        if (context == null || textToClipboard == null) {
            return false;
        }
        ClipboardManager clipboard =
                (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard == null) {
            return false;
        }

        ClipData clip =
                ClipData.newPlainText("text label", textToClipboard);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(context, R.string.dialog_pin_text_copied, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Deprecated
    public static void showKeyBoard(@Nullable Context context){
        if(context == null)return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A toggle: it shows the keyboard if hidden, but hides it if already shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static Drawable tintDrawable(Context context, @DrawableRes int drawableRes, @ColorRes int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, color));
        return drawable;
    }

    public static Drawable getRotateDrawable(Context context, @DrawableRes final int drawableRes, final float angle) {
        return CommonsUtilsKt.getRotateDrawable(context, drawableRes, angle);
    }

    /**
     * The dialog shown when a library account cannot be united with the current one: title, text
     * and an OK button that closes it. Null when no activity is current.
     */
    @Nullable
    public static AlertDialog getUniteLibraryErrorDialog() {
        // Depends on the application tracking a current activity. The dialog is only created and
        // built here; the caller must show it.
        Activity activity = LitresApp.getInstance().getCurrentActivity();
        if (activity == null) {
            return null;
        }
        DialogUniteLibraryErrorBinding binding = DialogUniteLibraryErrorBinding.inflate(activity.getLayoutInflater());
        binding.tvLibraryUniteErrorTitle.setText(R.string.library_unite_error_title);
        binding.tvLibraryUniteErrorText.setText(R.string.library_unite_error_text);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        // The lambda captures the already created dialog, which is why the listener is set after
        // create().
        binding.btnLibraryUniteErrorOk.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    public static class BottomOffsetSequenceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int itemCount = state.getItemCount();
            final int position = parent.getChildAdapterPosition(view);
            // Only the first adapter item gets a left inset of 16 raw pixels, not dp. A detached
            // view has position -1 and an empty list has no items, and both get zero.
            if(itemCount > 0 && position == 0) {
                outRect.set(16, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
