/*
 * Static helpers for a reading and listening app: they launch the sibling apps by deep link or
 * fall back to a store page, open web pages through a chooser, pick site addresses by interface
 * and content language, show messages, and build small bitmaps. Most methods read process-wide
 * singletons (the application instance, the account manager, the locale and content-language
 * helpers and the dependency storage) rather than taking them as parameters, so their results
 * change when those singletons change. Two lookup maps are filled once when the class loads. A
 * device id is persisted in shared preferences and reused across calls.
 */
package ru.calvovel.android.utils;

import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.views.MySpanTextView;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.app.AppStore;
import ru.calvovel.android.core.extentions.ContextExtKt;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.managers.utils.ManagersUtilsKt;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.network.models.LanguageConfig;
import ru.calvovel.android.partner.PartnerHelper;
import ru.calvovel.android.sharemanager.api.ShareManager;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.ui.activities.MainActivity;

public final class Utils {

    /**
     * Format pattern whose single %s takes a host name.
     */
    public static final String SITE_ADDRESS_PATTERN = "https://www.%s/";
    /**
     * The %s takes a site code such as "ru" or "com", and the review id is appended after "?id="
     * by shareText.
     */
    public static final String REVIEW_HTTP_PATH = "https://www.bookstore-%s.example/otzyv/?id=";
    public static final String QUOTE_HTTP_PATH = "https://www.bookstore-%s.example/pages/view_quote/?id=";
    public static final String SITE_ADDRESS_COM = "https://bookstore-com.example/";
    public static final String SITE_ADDRESS_POLAND = "https://www.bookstore-pl.example/";
    public static final String SITE_ADDRESS_TR = "https://bookstore-tr.example/";
    public static final String SITE_ADDRESS_AZ = "https://www.bookstore-az.example/";
    public static final String SITE_ADDRESS_GERMANY = "https://www.bookstore-de.example/";

    public static final String PDA_SITE_ADDRESS = "https://pda.bookstore-ru.example/";

    public static final float MAX_DISCOUNT = 100f;
    public static final float EPSILON = 0.0001f;

    /**
     * Uses the one-link fallback when the reading app is not installed.
     */
    public static void tryRunRead(@Nullable Long bookId) {
        tryRunRead(bookId, true);
    }

    public static void tryRunRead(@Nullable Long bookId, boolean useOneLink) {
        // Uses the application instance rather than an Activity, which is why the intent below
        // needs FLAG_ACTIVITY_NEW_TASK to start from outside an Activity.
        Context context = LitresApp.getInstance();
        if (context == null) {
            KoinJavaComponent.<Logger>get(Logger.class).w("Cannot find context for open app");
            return;
        }
        String uri;
        if (bookId == null) {
            uri = "litresread://";
        } else {
            uri = "litresread://content/b/" + bookId;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Checks whether any installed activity handles the scheme before starting it, because
        // startActivity would throw ActivityNotFoundException otherwise.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // setFlags replaces any earlier flags on this fresh intent, leaving only NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            KoinJavaComponent.<Logger>get(Logger.class).i("Open bookstore listen: " + uri);
            context.startActivity(intent);
        } else {
            KoinJavaComponent.<Logger>get(Logger.class).i("Open google play");
            // The one-link address carries the original deep link in af_dp, appended without URL
            // encoding; the alternative is the plain store page.
            tryToOpenUrl(context, Uri.parse(useOneLink
                    ? "https://bookstore.onelink.example/ONELINK_READ_ID?af_dp=" + uri
                    : "https://play.google.com/store/apps/details?id=ru.calvovel.android"));
        }
    }

    /**
     * Same flow as tryRunRead but for the listening scheme, with a caller-supplied context and
     * always the one-link fallback.
     */
    public static void tryRunListen(long bookId, Context context) {
        if (context == null) {
            KoinJavaComponent.<Logger>get(Logger.class).w("Cannot find context for open app");
            return;
        }
        String uri = "litreslisten://content/b/" + bookId;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            KoinJavaComponent.<Logger>get(Logger.class).i("Open bookstore listen: " + uri);
            // NEW_TASK lets a non-Activity context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            KoinJavaComponent.<Logger>get(Logger.class).i("Open google play");
            tryToOpenUrl(context, Uri.parse("https://bookstore.onelink.example/ONELINK_LISTEN_ID?af_dp=" + uri));
        }
    }

    public static void tryToOpenUrl(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can show the URI, the fallback message only appears if the context is a
        // MainActivity, since showSnackbarMessage(Context, String) ignores other contexts.
        if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            context.startActivity(intent);
        } else {
            showSnackbarMessage(context.getString(ru.calvovel.android.audio.R.string.can_not_open_gp));
        }
    }

    @Deprecated
    public static boolean isTablet(Context context) {
        // A null context falls back to the application instance; 600dp smallest width is the
        // threshold.
        if (context == null) {
            context = LitresApp.getInstance();
        }
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Deprecated
    public static void showSnackbarMessage(Context context, int messageId, int actionId, View.OnClickListener listener) {
        if (context != null && context instanceof MainActivity) {
            ((MainActivity) context).showSnackbarMessage(messageId, actionId, listener);
        }
    }

    public static void showSnackbarMessage(Context context, String message) {
        if (context != null && context instanceof MainActivity) {
            ((MainActivity) context).showSnackbarMessage(message);
        }
    }

    /**
     * Estimates how long to show a message, in milliseconds, from its length capped at 50
     * characters. For a 23-character text: 23/5=4, +1=5, ×60×1000=300000, /200=1500, +500 = 2000
     * ms. An empty text gives 800 ms and anything of 50 or more characters gives 3800 ms. A null
     * query throws NullPointerException.
     */
    public static int getTimeFromString(String query) {
        final int averageLengthPerSecond = 200;
        final int timeDivider = 60;
        final int maxLength = 50;
        final int lengthDivider = 5;
        return (Math.min(query.length(), maxLength) / lengthDivider + 1) * timeDivider * 1000 / averageLengthPerSecond + 500;
    }

    public static int getTimeFromString(Context context, int resId) {
        return getTimeFromString(context.getResources().getString(resId));
    }

    @NonNull
    public static String getLoginUUID(@NotNull Context context, boolean forceGeneration) {
        // The id lives in a private preferences file so it survives restarts.
        SharedPreferences sharedPreferences = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
        String uuid = sharedPreferences.getString("device_id", null);

        // Regenerates when forced, when nothing is stored yet, or when the stored value equals the
        // fixed literal, so that value is never handed out.
        if (forceGeneration || TextUtils.isEmpty(uuid) || uuid.equals("020000000000")) {
            uuid = getRandId();
            // apply() writes asynchronously; the new id is returned at once without waiting for
            // the write.
            sharedPreferences.edit().putString("device_id", uuid).apply();
        }

        return uuid;
    }

    @Deprecated
    public static String getRandId() {
        return UUIDGenerator.generateId().toString();
    }

    public static boolean isNumeric(String s) {
        // Accepts an optional leading minus, digits, and an optional fraction with at least one
        // digit: "-12.5" matches, "1.", ".5", "+1" and "" do not. A null argument throws
        // NullPointerException.
        return s.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Upper-cases only the first character and leaves the rest untouched ("abc def" gives "Abc
     * def"); null or empty input is returned as given.
     */
    public static String capitalizeFirst(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        } else {
            char first = string.charAt(0);
            return Character.toUpperCase(first) + string.substring(1);
        }
    }

    /* Runs specific application or Play Market if the specified application is absent
     */
    public static void openAppOrStore(Context ctx, String app) {
        // A non-null launch intent means the package is installed and has a launcher activity.
        Intent launchIntent = ctx.getPackageManager().getLaunchIntentForPackage(app);
        if (launchIntent != null) {
            ctx.startActivity(launchIntent);
        } else {
            try {
                // Tries the market: scheme first; if no installed app handles it,
                // ActivityNotFoundException sends the user to the web store page instead.
                ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + app)));
            } catch (ActivityNotFoundException anfe) {
                ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + app)));
            }
        }
    }

    public static void runRead(Context ctx) {
        openAppOrStore(ctx, "ru.calvovel.android");
    }

    public static void runListen(Context ctx) {
        openAppOrStore(ctx, "ru.calvovel.android.audio");
    }

    public static void runLiveLib(@NotNull Context ctx) {
        openAppOrStore(ctx, "ru.livelib.client");
    }

    /**
     * Posts runnable to the main (UI) thread
     *
     * @param runnable {@link Runnable}
     */
    public static void runUi(Runnable runnable) {
        // A new Handler on the main looper per call; the runnable is always queued, never run
        // inline, even when called from the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }

    public static String getCurrentLanguageCode() {
        // Reads the application's resource configuration, which may not match the code
        // LTLocaleHelper returns for isThatLangInterface.
        return LitresApp.getInstance().getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Builds an upper-cased tab title with an optional gray counter. Lengths under 99 show the
     * length itself and larger ones show "99+", so length 5 gives "TITLE 5" and length 150 gives
     * "TITLE 99+". A length or itemsCount of zero drops the counter, but itemsCount is only
     * checked when length is under 99. A null context yields an empty title.
     */
    public static CharSequence getCountableTabTitle(int length, @StringRes int id, int itemsCount, @Nullable Context context) {
        if (context == null) {
            return "";
        }
        CharSequence titleResult;
        String maxCountableTitle = DEFAULT_MAX_COUNTABLE_TITLE;
        if (length < MAX_COUNTABLE_VALUE) {
            maxCountableTitle = String.valueOf(length);
            if (length == 0 || itemsCount == 0) {
                titleResult = new MySpanTextView(context.getString(id).toUpperCase());
                return titleResult;
            }
        }
        titleResult = new MySpanTextView(context.getString(id).toUpperCase()).append(" ").
                append(maxCountableTitle, new TextAppearanceSpan(LitresApp.getInstance(), R.style.TextGrayStyle));
        return titleResult;
    }

    public static final int MAX_BOOKS_TO_BUY = 100;
    public static final int MIN_BOOKS_TO_BUY = 3;

    /**
     * A sequence can be bought as a set only when reading is not free in the app configuration,
     * its size is between 3 and 100 inclusive, and the current user's biblio type is not 2. For
     * example 2 gives false, 3 and 100 give true, 101 gives false.
     */
    public static boolean isSequenceValidToBuy(int seqCount) {
        if (CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration().isReadFree()) {
            return false;
        } else {
            boolean isAdmin = false;
            final User user = AccountManager.getInstance().getUser();
            // With no signed-in user the biblio-type exclusion does not apply.
            if (user != null) {
                int biblioType = user.getBiblioType();
                isAdmin = biblioType == 2;
            }
            return seqCount >= MIN_BOOKS_TO_BUY
                    && seqCount <= MAX_BOOKS_TO_BUY && !isAdmin;
        }
    }

    /**
     * Megafon pay-by-click is offered to Megafon users for a positive price up to the remote
     * "megafon_pay_by_click_price" limit.
     */
    public static boolean isMegafonByClickAvailable(float price) {
        // A missing user, a zero or negative price, or an operator flag that is false all give
        // false; the float price is widened to double for the comparison with the remote limit.
        final User user = AccountManager.getInstance().getUser();
        return user != null && user.getUserIsMegafone() && price > 0
                && price <= ru.calvovel.android.network.manager.LTRemoteConfigManager.getInstance()
                .getDouble(ru.calvovel.android.network.manager.LTRemoteConfigManager.MEGAFON_PAY_BY_CLICK_PRICE);
    }


    /**
     * Picks a country code in priority order: the user's profile country, then the SIM's country,
     * then the default locale's language code.
     */
    public static String getCountryIso(Context context) {
        String iso = "";
        User user = AccountManager.getInstance().getUser();
        String simCountry = getSimCountryIso(context);
        // The profile country is matched as an upper-case three-letter code against the map built
        // in the static block, so an unknown or differently cased value falls through to the SIM
        // check.
        if (user != null && !(TextUtils.isEmpty(user.getCountry())) && countryLocalesByIso3.containsKey(user.getCountry())) {
            iso = countryLocalesByIso3.get(user.getCountry()).getCountry();
        } else if (!(TextUtils.isEmpty(simCountry))) {
            iso = simCountry;
        } else {
            iso = Locale.getDefault().getLanguage();
        }
        return iso;
    }

    public static String getSimCountryIso(Context context) {
        // Returns null when the telephony service is unavailable; getSimCountryIso itself can
        // return an empty string when there is no SIM.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            return tm.getSimCountryIso();
        }
        return null;
    }

    @Deprecated
    public static boolean isSimReadyForUse(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return TelephonyManager.SIM_STATE_READY == tm.getSimState();
    }

    public static final String PL_CONTENT_LANGUAGE_CODE = "pl";
    public static final String TR_CONTENT_LANGUAGE_CODE = "tr";
    public static final String AZ_CONTENT_LANGUAGE_CODE = "az";
    public static final String DE_CONTENT_LANGUAGE_CODE = "de";
    public static final String RU_CONTENT_LANGUAGE_CODE = "ru";

    public static String getURISchemeForApp(AppConfiguration configuration) {
        // The listen configuration gets the audio scheme, every other configuration the read
        // scheme.
        return configuration.isListen() ? "litresaudio://" : "litresread://";
    }

    public static String getAuthorCoverUrl(Long authorId) {
        // A null author id is passed on as the text "null" by String.valueOf.
        return new GenerateAuthorAvatarByIdUseCase().invoke(String.valueOf(authorId), GenerateAuthorAvatarByIdUseCase.DEFAULT_AVATAR_SIZE);
    }

    /**
     * The checks run in a fixed order and the first match wins: the global configuration, then
     * Polish, Russian, Turkish, German and Azerbaijani. Each language test after Russian accepts
     * either the content language or the interface language. For example, content "de" with
     * interface "tr" returns the Turkish address because Turkish is checked first.
     */
    public static String getOfertaUrl() {
        AppConfiguration appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency()
                .getAppConfigurationProvider().getAppConfiguration();
        if (appConfiguration.isLitresGlobal()) {
            return SITE_ADDRESS_COM + "pages/bookstore_oferta/";
        } else if (isPolandLang()) {
            return SITE_ADDRESS_POLAND + "pages/bookstore_oferta/";
        } else if (ManagersUtilsKt.isRussianLang()) {
            // The Russian address follows the host currently chosen by LTDomainHelper rather than
            // a fixed constant.
            return "https://www." + LTDomainHelper.getInstance().getCurrentHost() + "/" + "pages/bookstore_oferta/";
        } else if (ContentLanguageHelper.getContentLanguage().equals(TR_CONTENT_LANGUAGE_CODE) || LTLocaleHelper.getInstance().getCurrentLanguageCode().equals(TR_CONTENT_LANGUAGE_CODE)){
            return SITE_ADDRESS_TR + "pages/bookstore_oferta/";
        } else if (ContentLanguageHelper.getContentLanguage().equals(DE_CONTENT_LANGUAGE_CODE) || LTLocaleHelper.getInstance().getCurrentLanguageCode().equals(DE_CONTENT_LANGUAGE_CODE)){
            return SITE_ADDRESS_GERMANY + "pages/bookstore_oferta/";
        } else if (ContentLanguageHelper.getContentLanguage().equals(AZ_CONTENT_LANGUAGE_CODE) || LTLocaleHelper.getInstance().getCurrentLanguageCode().equals(AZ_CONTENT_LANGUAGE_CODE)){
            return SITE_ADDRESS_AZ + "pages/bookstore_oferta/";
        } else {
            return SITE_ADDRESS_COM + "pages/bookstore_oferta/";
        }
    }

    /**
     * Only the interface language is consulted here, not the content language; anything not listed
     * gets the English page on the global site.
     */
    public static String getPrivacyPolicyUrl() {
        String lang = "en";

        if (isThatLangInterface("ru")) return "https://www.bookstore-ru.example/static/bookstore/inc/ru/privacy_policy.html";
        if (isThatLangInterface("pl")) return "https://bookstore-pl.example/static/bookstore/inc/pl/privacy_policy.html";
        if (isThatLangInterface("tr")) return "https://bookstore-tr.example/static/bookstore/inc/tr/privacy_policy.html";
        if (isThatLangInterface("de")) return "https://bookstore-de.example/static/bookstore/inc/en/privacy_policy.html";
        if (isThatLangInterface("az")) return "https://bookstore-az.example/static/bookstore/inc/pl/privacy_policy.html";

        return "https://bookstore-com.example/static/bookstore/inc/" + lang + "/privacy_policy.html";
    }

    public static String getQuoteReviewHttps(boolean isQuote) {
        String lang = "com";
        if (isThatLangInterface("ru")) {
            lang = RU_CONTENT_LANGUAGE_CODE;
        } else if (isThatLangInterface("pl")) {
            lang = PL_CONTENT_LANGUAGE_CODE;
        } else if (isThatLangInterface("de")) {
            lang = DE_CONTENT_LANGUAGE_CODE;
        }
        String httpPath = isQuote ? QUOTE_HTTP_PATH : REVIEW_HTTP_PATH;

        return String.format(httpPath, lang);
    }

    /**
     * A null context ends the call without sharing; otherwise the id is appended to the quote or
     * review address from getQuoteReviewHttps.
     */
    public static void shareText(String id, Context context, boolean isQuote) {
        if (context == null) {
            return;
        }
        String quoteReviewHttps = getQuoteReviewHttps(isQuote);
        shareText(context, (quoteReviewHttps == null ? "" : quoteReviewHttps) + id);
    }

    public static void shareText(Context context, String text) {
        // Sharing goes through the ShareManager resolved from Koin; the context argument is not
        // passed on.
        KoinJavaComponent.<ShareManager>get(ShareManager.class).shareText(text);
    }

    @Deprecated
    public static boolean is10Tablet(Context context) {
        if (context == null) {
            context = LitresApp.getInstance();
        }
        // Same as isTablet but with a 720dp smallest-width threshold.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 720;
    }

    public static final String ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Parses dateString with dateFormat, or "yyyy-MM-dd HH:mm:ss" when that is null, and
     * re-formats it with outputFormat. On a parse failure the stack trace is printed and an empty
     * string is returned instead of throwing.
     */
    public static String getFormattedDate(String dateString, SimpleDateFormat outputFormat, String dateFormat) {
        String finalFormat = dateFormat == null ? "yyyy-MM-dd HH:mm:ss" : dateFormat;
        // A fresh formatter per call, because SimpleDateFormat instances are not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(finalFormat);
        String formattedDate = "";
        try {
            Date date = sdf.parse(dateString);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public static String getFormattedDateFromUTC(String dateString) throws ParseException {
        // Uses a day.month.year pattern, so input such as "05.03.2021" is expected.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        return getFormattedDateFromUTC(dateString, sdf);
    }

    public static String getFormattedDateFromUTC(String dateString, SimpleDateFormat outputFormat) throws ParseException {
        // This changes the time zone of the caller's formatter object, which stays in effect after
        // the call.
        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = outputFormat.parse(dateString);
        // Date.toString renders the parsed instant in the default time zone using its own fixed
        // layout, not outputFormat's; a ParseException reaches the caller.
        return date.toString();
    }


    public static final String AZ_INTERFACE_LANGUAGE_CODE = "az";
    public static final String DE_INTERFACE_LANGUAGE_CODE = "de";
    public static final String PL_INTERFACE_LANGUAGE_CODE = "pl";
    public static final String TR_INTERFACE_LANGUAGE_CODE = "tr";
    public static final String HEBREW_CONTENT_LANGUAGE_CODE_OLD = "iw";
    public static final String HEBREW_CONTENT_LANGUAGE_CODE_NEW = "he";
    public static final String HEBREW_INTERFACE_LANGUAGE_CODE_OLD = "iw";
    public static final String HEBREW_INTERFACE_LANGUAGE_CODE_NEW = "he";

    public static boolean isThatLangInterface(String lang) {
        // Exact, case-sensitive comparison with the interface language code from LTLocaleHelper.
        return LTLocaleHelper.getInstance().getCurrentLanguageCode().equals(lang);
    }

    public static boolean isThatLangContent(String lang) {
        // Exact, case-sensitive comparison with the current content language.
        return ContentLanguageHelper.getContentLanguage().equals(lang);
    }

    @Deprecated
    public static boolean isPolandLang() {
        return isThatLangContent(PL_CONTENT_LANGUAGE_CODE) || isThatLangInterface(PL_INTERFACE_LANGUAGE_CODE);
    }

    @Deprecated
    public static boolean isHebrewLang() {
        // Accepts both the old and the new two-letter Hebrew code, for content as well as
        // interface.
        return isThatLangContent(HEBREW_CONTENT_LANGUAGE_CODE_NEW) || isThatLangInterface(HEBREW_INTERFACE_LANGUAGE_CODE_NEW)
                || isThatLangContent(HEBREW_CONTENT_LANGUAGE_CODE_OLD) || isThatLangInterface(HEBREW_INTERFACE_LANGUAGE_CODE_OLD);
    }

    @Deprecated
    public static void showSnackbarMessage(Context context, int messageId) {
        // MainActivity shows a snackbar, SplashActivity shows a short toast posted to its UI
        // thread, and any other context, null included, shows nothing.
        if (context instanceof MainActivity) {
            ((MainActivity) context).showSnackbarMessage(messageId);
        } else if (context instanceof SplashActivity) {
            SplashActivity activity = (SplashActivity) context;
            activity.runOnUiThread(() -> Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showSnackbarMessage(int messageId) {
        // Targets whatever activity the application reports as current; when that is null or not a
        // MainActivity nothing is shown.
        if (LitresApp.getInstance().getCurrentActivity() instanceof MainActivity) {
            ((MainActivity) LitresApp.getInstance().getCurrentActivity()).showSnackbarMessage(messageId);
        }
    }

    public static void showSnackbarMessage(String message) {
        if (LitresApp.getInstance().getCurrentActivity() instanceof MainActivity) {
            ((MainActivity) LitresApp.getInstance().getCurrentActivity()).showSnackbarMessage(message);
        }
    }

    /**
     * The large icon of a picture push (API 24+): the picture centred on a square, so the notification's round crop
     * shows all of it.
     */
    public static Bitmap makeBackgroundForLargePush(Bitmap picture) {
        // Example: a 200×100 picture gives a 200×200 square with the picture drawn at (0, 50); the
        // uncovered area stays transparent in the new ARGB_8888 bitmap.
        int side = Math.max(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        new Canvas(square).drawBitmap(picture, (side - picture.getWidth()) / 2f, (side - picture.getHeight()) / 2f,
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return square;
    }

    /**
     * A blurred copy of [bitmap] at 1/[scale] of its size: it is shrunk by [radius] and filtered back up, which
     * averages each radius-wide block of pixels with its neighbours.
     */
    public static Bitmap fastBlur(Bitmap bitmap, float scale, int radius) {
        // Example: a 400×300 bitmap with scale 2 and radius 4 targets 200×150, shrinks to 50×37
        // and is scaled back up to 200×150. Each size is clamped to at least 1 pixel, and a radius
        // of 0 or below acts as 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() / scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() / scale));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / Math.max(1, radius)),
                Math.max(1, height / Math.max(1, radius)), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

    @Deprecated
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // Drawing at y = -ascent puts the tops of the glyphs at the bitmap's top edge.
        float baseline = -paint.ascent(); // ascent() is negative
        // Width and height are rounded to the nearest pixel by adding 0.5 before truncation; the
        // height is ascent plus descent.
        Bitmap image = Bitmap.createBitmap((int) (paint.measureText(text) + 0.5f), (int) (baseline + paint.descent() + 0.5f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    public static void openBuyOfertaUrl(@Nullable Context context) {
        if (context != null) {
            // Always opens the fixed Russian offer page, whatever the language; a null context
            // does nothing.
            openUrlInOtherApp(context, "https://www.bookstore-ru.example/pages/bookstore_oferta/");
        }
    }

    public static void openPda(Context context) {
        openUrlInOtherApp(context, PDA_SITE_ADDRESS);
    }

    /**
     * Opens url in an external app by offering the user a chooser that lists explicit intents for
     * every handler except this app's own packages and the activity named in chromeHack. The first
     * remaining intent becomes the chooser's base and the rest go into EXTRA_INITIAL_INTENTS. When
     * no handler exists at all nothing happens; when all are filtered out a message is shown.
     */
    public static void openUrlInOtherApp(Context context, String url) {
        String chromeHack = "org.chromium.chrome.browser.vr.VrMainActivity";

        final Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(openUrlIntent, 0);
        List<Intent> intentList = new ArrayList<>();

        if (!activities.isEmpty()) {
            for (ResolveInfo info : activities) {
                // skip Chrome's VR activity and the app's own packages
                String packageName = info.activityInfo.packageName;
                // targetActivity is null for ordinary activities, and equalsIgnoreCase(null) is
                // simply false.
                String activityName = info.activityInfo.targetActivity;
                if (chromeHack.equalsIgnoreCase(activityName) || packageName.startsWith("ru.calvovel")) {
                    continue;
                }
                Intent targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Both component and package are set, so each chooser entry opens that exact
                // activity.
                targetIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                targetIntent.setPackage(packageName);
                intentList.add(targetIntent);
            }
            if (!intentList.isEmpty()) {
                // remove(0) takes the base intent out of the list so it is not offered twice.
                Intent chooserIntent = Intent.createChooser(intentList.remove(0),
                        context.getString(ru.calvovel.android.audio.R.string.redirect_browser_choose));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[0]));
                context.startActivity(chooserIntent);
            } else {
                // The message only appears for a MainActivity or SplashActivity context.
                showSnackbarMessage(context, ru.calvovel.android.audio.R.string.redirect_no_browser);
            }
        }
    }

    /**
     * Keyed by upper-case three-letter country code; each value is a Locale with only the country
     * set. Filled once in the static block.
     */
    public static final HashMap<String, Locale> countryLocalesByIso3;
    /**
     * Maps three-letter language codes to the configured two-letter content language ids; only the
     * eight languages in the switch can appear.
     */
    public static final HashMap<String, String> languageCodesIso3;

    public static final int NO_AUTHORS_LVL = 1;
    public static final String NO_AUTHORS_CATALIT_ID = "-1";
    public static final int MAX_COUNTABLE_VALUE = 99;
    public static final String DEFAULT_MAX_COUNTABLE_TITLE = "99+";

    static {
        // Every ISO country known to the runtime is indexed, e.g. "DEU" maps to a Locale whose
        // country is "DE".
        final String[] countries = Locale.getISOCountries();
        countryLocalesByIso3 = new HashMap<>(countries.length);
        for (String country : countries) {
            final Locale locale = new Locale("", country);
            countryLocalesByIso3.put(locale.getISO3Country().toUpperCase(), locale);
        }

        final Locale[] languages = Locale.getAvailableLocales();
        languageCodesIso3 = new HashMap<>();
        // The content languages are read once, when the class loads; if the list is null at that
        // moment the map stays empty, and languages configured later are not added.
        List<LanguageConfig> languageConfigs = ContentLanguageHelper.getLanguages();
        if (languageConfigs != null) {
            for (LanguageConfig config :
                    languageConfigs) {
                // Only configured ids with a case here get an entry; any other configured id is
                // skipped.
                switch (config.getId()){
                    case "en":
                        languageCodesIso3.put("eng", config.getId());
                        break;
                    case "ru":
                        languageCodesIso3.put("rus", config.getId());
                        break;
                    case "lv":
                        languageCodesIso3.put("lav", config.getId());
                        break;
                    case "lt":
                        languageCodesIso3.put("lit", config.getId());
                        break;
                    case "de":
                        languageCodesIso3.put("deu", config.getId());
                        break;
                    case "et":
                        languageCodesIso3.put("est", config.getId());
                        break;
                    case "pl":
                        languageCodesIso3.put("pol", config.getId());
                        break;
                    case "es":
                        languageCodesIso3.put("spa", config.getId());
                }
            }
        }
    }

    /**
     * Two-letter code of a configured content language given its ISO 639-2 code ("eng" -> "en");
     * null for an empty or unknown code.
     */
    @Nullable
    public static String getLangFrom3ISOTo2ISO(@Nullable String lang3ISO) {
        if (TextUtils.isEmpty(lang3ISO)) {
            return null;
        }
        // Lower-cases with Locale.ROOT so "ENG" and "eng" both find "en", provided English was
        // configured when the class loaded.
        return languageCodesIso3.get(lang3ISO.toLowerCase(Locale.ROOT));
    }

    @Deprecated
    public static boolean isTablet() {
        return isTablet(LitresApp.getInstance());
    }

    public static boolean isTalkBackEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // True only when accessibility is on and touch exploration is active.
        return manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /**
     * Determine whether the app is running in Android Auto
     *
     * @return {@code true} if app is running in Android Auto
     */
    @Deprecated
    public static boolean isCarUiMode(Context context) {
        return ContextExtKt.isCarUiMode(context);
    }

    /**
     * Kept only in source, so it cannot be read by reflection at run time; it has no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Application {
    }

    public static boolean googlePlayPaymentEnabled() {
        AppStore appStore = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppStore();
        // Payment through Google Play is off for the two excluded app stores and whenever the
        // current partner disables it.
        return appStore != AppStore.HUAWEI && appStore != AppStore.SAMSUNG && !PartnerHelper.getInstance().getPartner().isGooglePlayDisabled();
    }
}
