/*
 * Wraps Firebase Remote Config as a process-wide singleton that hands out typed settings by key,
 * reading from a locally built defaults map until Firebase has taken those defaults. The
 * constructor pushes the fetch settings and defaults to Firebase, then schedules a forced refresh
 * one minute later on the main thread. Each getter picks its source from the remoteEnabled flag,
 * and the JSON getters decode strings with Gson, reporting malformed input to Crashlytics and
 * returning null instead of throwing. A refresh fetches and activates remote values, then tells
 * every registered Delegate whether the task succeeded.
 */
package ru.calvovel.android.network.manager;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.core.configs.CrashlyticsTrackerConfig;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.network.di.NetworkDependencyStorage;
import ru.calvovel.android.userproperty.UserAnalytics;
import ru.calvovel.android.network.generator.LTRemoteConfigDefaultsGenerator;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Listeners added to Firebase tasks here take no executor, so they run on the main thread, which
 * is also where the delayed first refresh is posted; the refreshing and remoteEnabled flags are
 * changed from those callbacks.
 */
public class LTRemoteConfigManager {
    /**
     * The string constants below are parameter keys passed unchanged to the getters, which look up
     * the same key either in Firebase or in the defaults map.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final String AB_TESTS_SWITCHER = "ab_tests_switcher";
    public static final String CONTENT_DOMAINS_KEY = "content_domains_cat2_android";
    public static final String COMMON_APP_CONTENT_DOMAINS_KEY_OLD = "content_domains_common";
    public static final String COMMON_APP_CONTENT_DOMAINS_KEY = "content_domains_android_common";
    public static final String CURRENCY_KEY = "android_currency";
    public static final String AVAILABLE_CURRENCY = "available_currency";
    public static final String FORBIDDEN_GENRE_IDS = "forbidden_genre_ids";
    public static final String CONTENT_OPERATORS_COMMISSION_KEY = "android_operators_and_commissions";
    public static final String CONTENT_LANGUAGES_KEY = "content_languages";
    public static final String PHONE_PAYMENT_ENABLED = "phone_payment_enabled";
    public static final String USER_PROPERTY_INTERFACE_LANGUAGE = "interface_language";
    public static final String USER_PROPERTY_CONTENT_LANGUAGE = "content_language";
    public static final String USER_PROPERTY_APPLICATION_TYPE = "application_type";
    public static final String SHARE_DISCOUNT_TITLES = "share_discount_titles";
    public static final String SUPPORT_LETTER_TITLES = "support_letter_titles";
    @SuppressWarnings("SpellCheckingInspection")
    public static final String ANDROID_HOST_SERTIFICATES_ARRAY = "litres_certificates";
    public static final String BOOK_OF_DAY = "ios_daily_book_active";
    public static final String SITE_PIN = "site_pin_enabled";
    public static final String NEW_CHECKOUT_COMMON = "android_new_checkout_enabled_common";
    public static final String NEW_CHECKOUT_LISTEN = "android_new_checkout_enabled_listen";
    @SuppressWarnings("SpellCheckingInspection")
    public static final String BUYING_SEVERAL_BOOKS_AB = "ab_test_buy_several_books";
    public static final String LIBRARY_TAB_ENABLE = "library_tab_enable";
    @SuppressWarnings("SpellCheckingInspection")
    public static final String SECTION_MENU_COUPON = "MenuCoupon";
    public static final String SECTION_CATALOG = "MenuCatalog";
    public static final String SECTION_MUNU_SETTINGS = "MenuSettings";
    public static final String SECTION_BONUSES = "MenuBonuses";
    public static final String SECTION_POPULAR_BOOKS = "MenuPopularBooks";
    public static final String SECTION_RECENT_BOOKS = "MenuRecentBooks";
    public static final String SECTION_INTERESTING_BOOKS = "MenuInterestingBooks";
    public static final String SECTION_POSTPONED_BOOKS = "MenuPostponed";
    public static final String SECTION_MY_BOOKS = "MenuMyBooks";
    public static final String CONTENT_FOR_HINTS_SEARCH = "popular_search_results_localized";
    public static final String CONTENT_FOR_HINTS_SEARCH_READ_FREE_OLD = "popular_search_results";
    public static final String CONTENT_FOR_HINTS_SEARCH_READ_FREE = "android_read_free_popular_search_results_localized";
    public static final String CONTENT_FOR_HINTS_LISTEN_SEARCH = "android_listen_popular_search_results_localized";
    public static final String BASE_PRICE_SELECTION_ENABLE_KEY = "base_price_selection_enabled";
    public static final String SELECT_CONTENT_ENABLE_KEY = "select_content_enable";
    public static final String RATE_DIALOG = "android_rate_dialog";
    public static final String REGISTER_OFFER_POPUP_KEY = "register_offer_popup";
    public static final String MINICARDS_TEST = "android_minicards_abtest";
    public static final String LOG_FILE_LESS_THREE_KBYTES = "log_enabled_download_book";
    public static final String BLIK_REBILL_ENABLED = "android_blik_rebill_enabled";
    public static final String ANDROID_PAYMENTS_ENABLED = "android_payments_enabled";
    public static final String POSTPONE_CART_AB_TEST = "android_postpone_cart_ab_test";
    public static final String UPSALE_FRAGMENT_AB_TEST = "android_upsale_fragment_ab_test";
    public static final String MEGAFON_PAY_BY_CLICK_PRICE = "megafon_pay_by_click_price";
    public static final String NEW_YEAR_ICON_ENABLED = "new_year_icon_enabled";
    public static final String BLACK_FRIDAY_ICON_ENABLED = "black_friday_icon_enabled";
    public static final String SAMSUNG_STAB_DEVICES = "android_samsung_stab_devices";

    public static final String SUBSCRIPTION_ABAILABLE = "belverex_available";
    public static final String SUBSCRIPTION_PAYMENT_VARIANT = "belverex_payment_variant";
    public static final String SUBSCRIPTION_IMMEDIATE_START_PURCHASE = "belverex_start_purchase_from_book_card";
    public static final String SUBSCRIPTION_MIN_SHOWING_BELVEREX_SCREEN_TO_BUY_IMMEDIATE = "belverex_min_count_showing_to_buy_immediately";
    public static final String SUBSCRIPTION_BUTTON_VARIANT = "belverex_card_book_variant";

    public static final String ANOTHER_HOST = "another_host_variant";
    @SuppressWarnings("SpellCheckingInspection")
    public static final String ANOTHER_HOST_ENABLE = "another_host_enable";
    public static final String FREE_BOOKS_RETURN_MESSAGE = "android_return_free_user_push_message";
    public static final String FREE_BOOKS_RETURN_TITLE = "android_return_free_user_push_title";
    public static final String FOUR_BOOK_RETURN_MESSAGE = "android_return_four_book_message";
    public static final String FOUR_BOOK_RETURN_TITLE = "android_return_four_book_title";
    public static final String RETURN_USER_PUSH_MESSAGE = "android_return_user_push_message";
    public static final String RETURN_USER_PUSH_TITLE = "android_return_user_push_title";
    public static final String SECOND_BOOK_OFFER_COUPON = "ios_discount_for_first_purchase_couponeId";
    public static final String SECOND_BOOK_OFFER_COLLECTION_ID = "gift_for_first_purchase_collectionId";
    public static final String SECOND_BOOK_OFFER_IS_ACTIVE = "ios_discount_for_first_purchase_active";
    public static final String SECOND_BOOK_GIFT_COUPON = "android_50discount_coupone_id";
    public static final String SECOND_BOOK_GIFT_ACTIVE = "android_50discount_active";

    public static final String ANALYTICS_REMOTE_CONFIG = "analytics_remote";

    public static final String UPDATE_ALARM = "update_alarm";
    @SuppressWarnings("SpellCheckingInspection")
    public static final String SSL_PINNING_ENABLED = "ssl_pinning_enabled";
    public static final String READ_FREE_MY_BOOK_AD_IS_ENABLE = "read_free_my_books_ad_is_enable";
    public static final String READ_FREE_SAMIZDAT_BOOK_AD_IS_ENABLE = "read_free_samizdat_books_ad_is_enable";
    public static final String AUTO_USER_SIGN_UP_ON_START_CAP = "auto_user_sign_up_on_start_cap";
    public static final String ZENDESK_HELP = "android_zendesk_enabled";

    public static final String NEW_FILTER_AB = "ab_test_new_filters";
    public static final String ACTUAL_LIST_OF_AB_TESTS = "actual_ab_tests";
    public static final String BELVEREX_FOR_FREE_PROMO = "android_belverex_for_free_promo";
    public static final String BELVEREX_FOR_FREE_CODE = "android_belverex_for_free_code";

    /**
     * 12 hours converts to 43200 seconds; a fetchAndActivate inside that window after the last
     * successful fetch is served from values Firebase already holds rather than a network call.
     */
    public static final long fetchIntervalSeconds = TimeUnit.HOURS.toSeconds(12);
    /**
     * One minute, 60000 ms, between construction and the first forced refresh.
     */
    public static final long refreshDelayMillis = TimeUnit.MINUTES.toMillis(1);

    /**
     * Built eagerly when the class is first loaded, so the Firebase instance and the network
     * dependency storage must already be usable at that moment.
     */
    public static LTRemoteConfigManager instance = new LTRemoteConfigManager();
    public FirebaseRemoteConfig remoteConfig;
    public UserAnalytics userAnalytics;
    public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
    public Gson gson;
    // While false, values are read from the local defaults map instead of Firebase
    public boolean remoteEnabled = false;
    /**
     * The map is handed to Firebase as its defaults and is also read directly by every getter
     * while remoteEnabled is false, so a key missing here has no fallback value during that
     * period.
     */
    public Map<String, Object> defaults = LTRemoteConfigDefaultsGenerator.createDefaults();
    /**
     * Set at the start of refresh and cleared when it completes; while true, further refresh calls
     * return without doing anything.
     */
    public boolean refreshing;

    public LTRemoteConfigManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds)
                .build());
        // The listener is a complete listener, so remoteEnabled flips to true whether or not
        // storing the defaults succeeded; from then on all reads go through Firebase.
        remoteConfig.setDefaultsAsync(defaults).addOnCompleteListener(task -> remoteEnabled = true);
        // The analytics object is taken from the network dependency storage once, at construction,
        // and is used only by setUserParam.
        userAnalytics = NetworkDependencyStorage.INSTANCE.getNetworkDependency().getUserAnalytics();

        gson = new Gson();

        Handler handler = new Handler(Looper.getMainLooper());
        Runnable delayedRefresh = () -> refresh(true);
        // Posted to the main looper so the forced refresh runs on the main thread after
        // refreshDelayMillis, whatever thread built the instance.
        handler.postDelayed(delayedRefresh, refreshDelayMillis);
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    /**
     * Default values may be stored as strings or as boxed booleans, so both shapes are accepted
     * here.
     */
    public boolean getBoolean(String key) {
        if (!remoteEnabled) {
            Object o = defaults.get(key);
            if (o instanceof String) {
                // The Boolean string constructor yields true only for "true" in any letter case;
                // "1", "yes" or any other text gives false.
                return new Boolean((String) o);
            } else {
                return (Boolean) o;
            }
        } else {
            return remoteConfig.getBoolean(key);
        }
    }

    public double getDouble(String key) {
        if (!remoteEnabled) {
            Object o = defaults.get(key);
            if (o instanceof String) {
                // A string default such as "0.5" is parsed to 0.5; text that is not a number
                // throws NumberFormatException to the caller.
                return Double.parseDouble((String) o);
            } else {
                return (Double) o;
            }
        } else {
            return remoteConfig.getDouble(key);
        }
    }

    /**
     * Same two-source rule as getBoolean, with string defaults parsed by Integer.parseInt.
     */
    public int getInt(String key) {
        if (!remoteEnabled) {
            Object o = defaults.get(key);
            if (o instanceof String) {
                return Integer.parseInt((String) o);
            } else {
                return (Integer) o;
            }
        } else {
            // Firebase only exposes a long, so the value is narrowed: a remote 2147483648 becomes
            // -2147483648, while values within int range pass through unchanged.
            return (int) remoteConfig.getLong(key);
        }
    }

    public long getLong(String key) {
        if (!remoteEnabled) {
            Object o = defaults.get(key);
            if (o instanceof String) {
                return Long.parseLong((String) o);
            } else {
                return (Long) o;
            }
        } else {
            return remoteConfig.getLong(key);
        }
    }

    /**
     * Parses the stored string into a JSON tree first and then maps the tree onto the requested
     * class; a syntax error is swallowed and the method returns null.
     */
    @Nullable
    public <T> T getObject(Class<T> objectType, String key) {
        String json;
        if (!remoteEnabled) {
            json = (String) defaults.get(key);
        } else {
            json = getInstance().getString(key);
        }

        JsonParser parser = new JsonParser();
        T result = null;
        try {
            JsonElement parsed = parser.parse(json);
            result = gson.fromJson(parsed, objectType);
        } catch (JsonSyntaxException e) {
            CrashlyticsTrackerConfig crashlyticsTrackerConfig = KoinJavaComponent.get(CrashlyticsTrackerConfig.class);
            // Stores the raw JSON under a Crashlytics custom key named by the injected tracker
            // config, so the recorded exception arrives together with the text that failed to
            // parse.
            FirebaseCrashlytics.getInstance().setCustomKey(crashlyticsTrackerConfig.getInfo(), json);
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e(e, "Json parse error ");
        }
        return result;
    }

    /**
     * Decodes a JSON array element by element into a new list; an empty array gives an empty list,
     * while a non-array value or a syntax error gives null.
     */
    @Nullable
    public <T> List<T> getObjectArray(Class<T> objectType, String key) {
        String json;
        if (!remoteEnabled) {
            json = (String) defaults.get(key);
        } else {
            json = getInstance().getString(key);
        }
        JsonParser parser = new JsonParser();
        try {
            JsonElement parsed = parser.parse(json);
            if (parsed.isJsonArray()) {
                JsonArray jsonArray = parsed.getAsJsonArray();
                List<T> result = new ArrayList<>();
                for (JsonElement jsonElement : jsonArray) {
                    // Each element is converted on its own with the plain class, so the list holds
                    // objects of objectType rather than Gson's default maps.
                    T t = gson.fromJson(jsonElement, objectType);
                    result.add(t);
                }
                return result;
            } else {
                // Valid JSON that is not an array, for example an object, ends up here; the key
                // and the raw text are sent to Crashlytics as a synthetic exception before falling
                // through to the null return.
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("JSON array is not valid for key " + key +
                        " Result Json is " + json));
                Timber.d("JSON array is not valid for key %s  Result Json is %s", key, json);
            }
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.d("Json parse error " + e.toString());
        }
        return null;
    }

    /**
     * Unlike the other default-map reads, no conversion is done, so a non-string default would
     * fail the cast.
     */
    public String getString(String key) {
        if (!remoteEnabled) {
            return (String) defaults.get(key);
        } else {
            return remoteConfig.getString(key);
        }
    }

    /**
     * When force is true, Firebase fetches and activates and the delegates are told the task
     * outcome once it finishes. When force is false, nothing is fetched and the delegates are told
     * of success at once.
     */
    public void refresh(boolean force) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (force) {
            Task<Boolean> task;
            // The last fetch time is zero until Firebase has completed its first fetch; both
            // branches still issue the same fetchAndActivate call and differ only in the log text.
            FirebaseRemoteConfigInfo info = remoteConfig.getInfo();
            long times = info.getFetchTimeMillis();
            // A non-zero fetch time means Firebase already has fetched values. A new fetch is
            // still made here, subject to the minimum fetch interval, and the result is activated.
            if (times > 0) {
                Timber.d("We has update, fetch and activate values");
                task = remoteConfig.fetchAndActivate();
            } else {
                Timber.d("App run for the first time, fetch and activate values");
                task = remoteConfig.fetchAndActivate();
            }
            task
                    .addOnCompleteListener(completedTask -> {
                        // The flag is cleared before the delegates run, so a delegate may start
                        // another refresh from inside its callback.
                        refreshing = false;
                        delegates.removeNulled();
                        // The complete listener fires on both success and failure, so every
                        // delegate hears exactly once per forced refresh, with isSuccessful()
                        // reporting which case occurred.
                        delegates.forAllDo(delegate -> delegate.onRefreshComplete(completedTask.isSuccessful()));
                    })
                    .addOnFailureListener(Timber::e)
                    .addOnSuccessListener(activated -> Timber.d("Remote config activated: %s", activated));
        } else {
            delegates.removeNulled();
            delegates.forAllDo(delegate -> delegate.onRefreshComplete(true));
            // In this branch the flag is cleared only after notifying, so a refresh call made from
            // inside a delegate callback here returns immediately.
            refreshing = false;
        }
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * Delegates straight to the analytics object captured in the constructor; no remote config
     * value is touched.
     */
    public void setUserParam(String key, String value) {
        userAnalytics.setUserParam(key, value);
    }

    public static LTRemoteConfigManager getInstance() {
        return instance;
    }

    /**
     * Taking a Type rather than a Class lets callers ask for generic targets such as a
     * parameterized list, which a Class object cannot express; Gson parses the string directly
     * without an intermediate tree.
     */
    @Nullable
    public Object getObject(Type objectType, String key) {
        String json;
        if (!remoteEnabled) {
            json = (String) defaults.get(key);
        } else {
            json = getInstance().getString(key);
        }
        Object result = null;
        try {
            result = gson.fromJson(json, objectType);
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.d("Json parse error " + e.toString());
        }
        return result;
    }

    /**
     * Implemented by code that needs to act after a refresh; success is false only when a forced
     * fetch task fails.
     */
    public interface Delegate {
        void onRefreshComplete(boolean success);
    }
}
