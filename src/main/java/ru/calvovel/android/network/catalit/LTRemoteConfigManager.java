/*
 * Wraps the Firebase Remote Config singleton for the app. The constructor installs defaults from
 * LTRemoteConfigDefaultsGenerator, refresh fetches new values and activates them, and typed
 * getters read them by key. Callers pass the public key constants to getString, getBoolean and the
 * other getters. The getObject helpers parse a string value as JSON through Gson and return null
 * on a syntax error. A single in-flight flag keeps refresh calls from overlapping, and each
 * finished fetch is reported to registered delegates with its success flag.
 */
package ru.calvovel.android.network.catalit;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

import timber.log.Timber;

public class LTRemoteConfigManager {

    /**
     * Parameter keys looked up in the remote config; until a fetch has been activated, the getters
     * return the defaults installed in the constructor.
     */
    public static final String ANOTHER_HOST = "another_host_variant";
    public static final String ANOTHER_HOST_ENABLE = "another_host_enable";
    public static final String SITE_PIN = "site_pin_enabled";

    public static final String BASE_PRICE_SELECTION_ENABLE_KEY = "base_price_selection_enabled";
    public static final String SELECT_CONTENT_ENABLE_KEY = "select_content_enable";

    public static final String SECOND_BOOK_OFFER_COLLECTION_ID = "gift_for_first_purchase_collectionId";
    public static final String SECOND_BOOK_OFFER_COUPON = "ios_discount_for_first_purchase_couponeId";
    public static final String SECOND_BOOK_OFFER_IS_ACTIVE = "ios_discount_for_first_purchase_active";

    public static final String ACTUAL_LIST_OF_AB_TESTS = "actual_ab_tests";
    public static final String NEW_FILTER_AB = "ab_test_new_filters";
    public static final String BUYING_SEVERAL_BOOKS_AB = "ab_test_buy_several_books";
    public static final String UPSALE_FRAGMENT_AB_TEST = "android_upsale_fragment_ab_test";
    public static final String POSTPONE_CART_AB_TEST = "android_postpone_cart_ab_test";
    public static final String MINICARDS_TEST = "android_minicards_abtest";
    public static final String AB_TESTS_SWITCHER = "ab_tests_switcher";

    public static final String CONTENT_LANGUAGES_KEY = "content_languages";
    public static final String RETURN_USER_PUSH_TITLE = "android_return_user_push_title";
    public static final String RETURN_USER_PUSH_MESSAGE = "android_return_user_push_message";
    public static final String FREE_BOOKS_RETURN_TITLE = "android_return_free_user_push_title";
    public static final String FREE_BOOKS_RETURN_MESSAGE = "android_return_free_user_push_message";
    public static final String FOUR_BOOK_RETURN_TITLE = "android_return_four_book_title";
    public static final String FOUR_BOOK_RETURN_MESSAGE = "android_return_four_book_message";

    public static final String AUTO_USER_SIGN_UP_ON_START_CAP = "auto_user_sign_up_on_start_cap";
    public static final String AVAILABLE_CURRENCY = "available_currency";
    public static final String RATE_DIALOG = "android_rate_dialog";
    public static final String BOOK_OF_DAY = "ios_daily_book_active";
    public static final String FIRST_PURCHASE_DISCOUNT_ACTIVE = "android_50discount_active";
    public static final String FIRST_PURCHASE_DISCOUNT_COUPON = "android_50discount_coupone_id";
    public static final String SHARE_DISCOUNT_TITLES = "share_discount_titles";
    public static final String ANDROID_HOST_SERTIFICATES_ARRAY = "litres_certificates";
    public static final String LOG_FILE_LESS_THREE_KBYTES = "log_enabled_download_book";
    public static final String REGISTER_OFFER_POPUP_KEY = "register_offer_popup";
    public static final String SUPPORT_LETTER_TITLES = "support_letter_titles";
    public static final String SAMSUNG_STAB_DEVICES = "android_samsung_stab_devices";
    public static final String CONTENT_DOMAINS_KEY = "content_domains_cat2_android";
    public static final String COMMON_APP_CONTENT_DOMAINS_KEY = "content_domains_common";
    public static final String CONTENT_OPERATORS_COMMISSION_KEY = "android_operators_and_commissions";
    public static final String CURRENCY_KEY = "android_currency";
    public static final String UPDATE_ALARM = "update_alarm";
    public static final String ANALYTICS_REMOTE_CONFIG = "analytics_remote";

    public static final String SECTION_MY_BOOKS = "MenuMyBooks";
    public static final String SECTION_BONUSES = "MenuBonuses";
    public static final String SECTION_CATALOG = "MenuCatalog";
    public static final String SECTION_INTERESTING_BOOKS = "MenuInterestingBooks";
    public static final String SECTION_POSTPONED_BOOKS = "MenuPostponed";
    public static final String SECTION_RECENT_BOOKS = "MenuRecentBooks";
    public static final String SECTION_POPULAR_BOOKS = "MenuPopularBooks";
    public static final String SECTION_MENU_COUPON = "MenuCoupon";
    public static final String SECTION_MUNU_SETTINGS = "MenuSettings";

    public static final String CONTENT_FOR_HINTS_LISTEN_SEARCH = "android_listen_popular_search_results_localized";
    public static final String CONTENT_FOR_HINTS_SEARCH = "popular_search_results_localized";

    public static final String USER_PROPERTY_APPLICATION_TYPE = "application_type";
    public static final String USER_PROPERTY_INTERFACE_LANGUAGE = "interface_language";
    public static final String USER_PROPERTY_CONTENT_LANGUAGE = "content_language";

    /**
     * Eight hours, that is 28,800 seconds: a non-forced refresh reuses fetched values younger than
     * this.
     */
    private static final long DEAFULT_CACHE_TIME_SECONDS = TimeUnit.HOURS.toSeconds(8);

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();

    /**
     * True from the start of a fetch until its completion listener has notified delegates. While
     * it is set, refresh(boolean) returns early, so a second call made during a fetch is dropped,
     * not queued.
     */
    private boolean mIsLoading;

    /**
     * Created eagerly when the class loads, so the Firebase setup in the constructor runs once.
     */
    private static LTRemoteConfigManager sInstance = new LTRemoteConfigManager();

    private LTRemoteConfigManager() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Developer mode is disabled, so Firebase's normal fetch throttling applies.
        mFirebaseRemoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build());
        // These defaults are what the getters return for a key before, or without, a successful
        // fetch and activation.
        mFirebaseRemoteConfig.setDefaults(LTRemoteConfigDefaultsGenerator.createDefaults());

    }

    public interface Delegate {
        void onRefreshComplete(boolean success);
    }

    public static LTRemoteConfigManager getInstance() {
        return sInstance;
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) { mDelegates.remove(delegate); }

    private void refresh(long cacheExpiredSeconds) {
        mIsLoading = true;
        // -1 is the forced case and becomes a cache expiration of 0, so cached values count as
        // stale and Firebase goes to the server. Otherwise, for example 28,800 lets values fetched
        // within the last eight hours be reused.
        long cacheExpiration = cacheExpiredSeconds == -1 ? 0 : cacheExpiredSeconds;
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(task -> {
                    Timber.d("Info lastFetchStatus " + mFirebaseRemoteConfig.getInfo().getLastFetchStatus() + " fetchTimeMillis " + new Date(mFirebaseRemoteConfig.getInfo().getFetchTimeMillis()).toString());
                    if (task.isSuccessful()) {
                        Timber.d("Fetch Succeeded");
                        // Fetched values become visible to the getters only once activated; a
                        // failed fetch leaves the previously active values in place.
                        mFirebaseRemoteConfig.activateFetched();
                    } else {
                        Timber.d("Fetch failed");
                    }
                    // Delegates are notified before the flag is cleared, so a refresh(boolean)
                    // call made from inside a delegate callback returns early.
                    notifyOnComplete(task.isSuccessful());
                    mIsLoading = false;
                })
                .addOnFailureListener(e -> Timber.d("onFailure " + e.getMessage()))
                .addOnSuccessListener(aVoid -> Timber.d("onSuccess"));
    }

    /**
     * forceRequest true bypasses the cache; false accepts values up to eight hours old.
     */
    public void refresh(boolean forceRequest) {
        if (mIsLoading) {
            return;
        }
        if (forceRequest) {
            refresh(-1);
        } else {
            refresh(DEAFULT_CACHE_TIME_SECONDS);
        }
    }

    /**
     * Forwards to AnalyticsHelper; Remote Config itself is not touched.
     */
    public void setUserParam(String name, String value) {
        AnalyticsHelper.getInstance(LitresApp.getInstance()).setUserParam(name, value);
    }

    /**
     * Reads the currently active value for the key, which is the installed default until a fetch
     * has been activated.
     */
    public String getString(String key) {
        return mFirebaseRemoteConfig.getString(key);
    }

    public long getLong(String key) {
        return mFirebaseRemoteConfig.getLong(key);
    }

    public boolean getBoolean(String key) {
        return mFirebaseRemoteConfig.getBoolean(key);
    }

    public byte[] getByteArray(String key) {
        return mFirebaseRemoteConfig.getByteArray(key);
    }

    public double getDouble(String key) {
        return mFirebaseRemoteConfig.getDouble(key);
    }

    /**
     * Parses the key's string value as JSON and maps it onto objectClass with Gson. On a JSON
     * syntax error it stores the raw value as a Crashlytics custom key, records the exception and
     * returns null.
     */
    @Nullable
    public <T> T getObject(final Class<T> objectClass, final String key) {
        // Reads through the singleton, which is this same instance, since only one is ever
        // created.
        String skuInfo = LTRemoteConfigManager.getInstance().getString(key);
        JsonParser parser = new JsonParser();
        try {
            JsonElement jsonElement = parser.parse(skuInfo);
            Gson gson = new Gson();
            return gson.fromJson(jsonElement, objectClass);
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics.getInstance().setCustomKey("info",skuInfo);
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e(e, "Json parse error ");
        }
        return null;
    }


    @Nullable
    public <T> List<T> getObjectArray(final Class<T> objectClass, final String key) {
        String skuInfo = LTRemoteConfigManager.getInstance().getString(key);
        JsonParser parser = new JsonParser();
        try {
            JsonArray array = parser.parse(skuInfo).getAsJsonArray();
            List<T> result = new ArrayList<>();
            for (JsonElement element : array) {
                Gson gson = new Gson();
                T object = gson.fromJson(element, objectClass);
                result.add(object);
            }
            return result;
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.d("Json parse error " + e.toString());
        }
        return null;
    }

    /**
     * Takes a full Type, so generic targets such as a parameterized list can be parsed; the caller
     * casts the result, which is null after a syntax error.
     */
    @Nullable
    public Object getObject(Type typeOfT, String key) {
        String baseString = LTRemoteConfigManager.getInstance().getString(key);
        try {
            Gson gson = new Gson();
            return gson.fromJson(baseString, typeOfT);
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.d("Json parse error " + e.toString());
        }
        return null;
    }

    private void notifyOnComplete(boolean success) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> delegate.onRefreshComplete(success));
    }
}
