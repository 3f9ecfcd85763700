/*
 * Decides which A/B tests are active for the current user and app configuration. Test ids are
 * number strings, and the flag key for a test is "test" followed by its id. Construction builds
 * the list of known ids and, except in SCHOOL, subscribes to login and logout. Each such event
 * empties the hub results, keeps the whole-app ids that remote config marks as actual, drops the
 * pay-by-click test for other users, loads the switcher map and asks the server for the user's
 * groups. isFeatureEnabled then answers from a developer override, the user's hub JSON or the
 * switcher map.
 */
package ru.calvovel.android.managers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

import app.litres.internal.managers.ABTestErrorListener;
import app.litres.internal.managers.ABTestResponseListener;
import app.litres.internal.managers.ABTestMapTypeToken;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.observers.account.UserAuthCallback;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.managers.utils.ManagersUtilsKt;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.remoteconfig.RemoteConfig;

public class ABTestHubManager implements UserAuthCallback {

    /**
     * Turns an id into its flag key, so "451" becomes "test451". The literal *_RESPONSE constants
     * follow the same pattern.
     */
    public static final String TEST_RESPONSE_TEMPLATE = "test%s";

    public static final String LISTEN_MIN_TO_MAX_PERIODS_ID = "703";
    public static final String LISTEN_MIN_TO_MAX_PERIODS_RESPONSE = "test703";
    public static final String READ_MIN_TO_MAX_PERIODS_ID = "702";
    public static final String READ_MIN_TO_MAX_PERIODS_RESPONSE = "test702";
    public static final String LISTEN_DETAIL_OFFER_ID = "707";
    public static final String LISTEN_DETAIL_OFFER_RESPONSE = "test707";
    public static final String READ_DETAIL_OFFER_ID = "706";
    public static final String READ_DETAIL_OFFER_RESPONSE = "test706";
    public static final String RESIZABLE_GRID_ID = "451";
    public static final String READ_SHOW_DIALOG_GET_BOOK_BELVEREX_ID = "719";
    public static final String READ_SHOW_DIALOG_GET_BOOK_BELVEREX_RESPONSE = "test719";
    public static final String LISTEN_SHOW_DIALOG_GET_BOOK_BELVEREX_ID = "720";
    public static final String LISTEN_SHOW_DIALOG_GET_BOOK_BELVEREX_RESPONSE = "test720";
    public static final String MAIN_TAB_STORE_ID = "552";

    public static final String WHY_READ_ID = "761";
    public static final String WHY_READ = "test761";

    public static final String FRAGMENT_NOT_POSTPONED_ID = "642";
    public static final String FRAGMENT_NOT_POSTPONED_RESPONSE = "test642";
    public static final String LIBRARY_REJECT_PRICE_ID = "643";
    public static final String LIBRARY_REJECT_PRICE_RESPONSE = "test643";

    public static final String LISTEN_MEGAFON_PAY_BY_CLICK_ID = "560";
    public static final String READ_MEGAFON_PAY_BY_CLICK_ID = "559";

    public static final String LITRES_PUBLISHER_ANNOTATION_ID = "683";
    public static final String LITRES_PUBLISHER_ANNOTATION_RESPONSE = "test683";

    public static final String BONUS_BALANCE_BY_ANY_ACTIONS_ID = "710";

    public static final String PROFILE_PHOTO_NAV_BAR_ID = "753";
    public static final String PROFILE_PHOTO_NAV_BAR_RESPONSE = "test753";

    public static final String LISTEN_NEW_EMPTY_MY_BOOKS_ID = "751";
    public static final String LISTEN_NEW_EMPTY_MY_BOOKS = "test751";
    public static final String LITRES_NEW_EMPTY_MY_BOOKS_ID = "752";
    public static final String LITRES_NEW_EMPTY_MY_BOOKS = "test752";

    public static final String LISTEN_BELVEREX_COLLECTION_ID = "766";
    public static final String LISTEN_BELVEREX_COLLECTION_BLOCK = "test766";
    public static final String LITRES_BELVEREX_COLLECTION_ID = "765";
    public static final String LITRES_BELVEREX_COLLECTION_BLOCK = "test765";

    public static final String ORDER_DONE_LISTEN_ID = "767";
    public static final String ORDER_DONE_LISTEN = "test767";

    public static final String LISTEN_SEARCH_PLACEHOLDER_TEXT_ID = "754";
    public static final String LISTEN_SEARCH_PLACEHOLDER_TEXT_RESPONSE = "test754";

    public static final String LITRES_SEARCH_PLACEHOLDER_TEXT_ID = "755";
    public static final String LITRES_SEARCH_PLACEHOLDER_TEXT_RESPONCE = "test755";

    public static final String BOOK_CARD_STICKY_BUTTON_LISTEN_ID = "768";
    public static final String BOOK_CARD_STICKY_BUTTON_LISTEN_RESPONSE = "test768";
    public static final String BOOK_CARD_STICKY_BUTTON_LITRES_ID = "769";
    public static final String BOOK_CARD_STICKY_BUTTON_LITRES_RESPONSE = "test769";

    public static final String MULTIPLY_BUYING_ID = "440";
    public static final String MULTIPLY_BUYING_ID_RESPONSE = "test440";
    public static final String RESIZABLE_GRID_ID_RESPONSE = String.format(TEST_RESPONSE_TEMPLATE,RESIZABLE_GRID_ID);
    public static final String AUTHOR_SCREEN_ID = "551";
    public static final String AUTHOR_SCREEN_ID_RESPONSE = "test551";

    public static final String LISTEN_MINIGRIDE_PRICE_ID = "865";
    public static final String LISTEN_MINIGRIDE_PRICE_RESPONSE = "test865";
    public static final String LITRES_MINIGRIDE_PRICE_ID = "866";
    public static final String LITRES_MINIGRIDE_PRICE_RESPONSE = "test866";

    public static final String MAIN_TAB_STORE_ID_RESPONSE = "test552";
    public static final String LISTEN_MEGAFON_PAY_BY_CLICK_ID_RESPONSE = "test560";
    public static final String READ_MEGAFON_PAY_BY_CLICK_ID_RESPONSE = "test559";
    /**
     * Has source retention, so it leaves no trace at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ABTestHubId {}

    /**
     * Screen tests that initABtests adds for every configuration other than READ and LITRES.
     */
    public static final List<String> AB_TEST_IDS_LISTEN_SCREENS = Arrays.asList(
            LISTEN_SHOW_DIALOG_GET_BOOK_BELVEREX_ID,
            LISTEN_NEW_EMPTY_MY_BOOKS_ID,
            ORDER_DONE_LISTEN_ID,
            LISTEN_BELVEREX_COLLECTION_ID,
            LISTEN_SEARCH_PLACEHOLDER_TEXT_ID,
            BOOK_CARD_STICKY_BUTTON_LISTEN_ID,
            LISTEN_MINIGRIDE_PRICE_ID
    );

    /**
     * Screen tests that initABtests adds instead of the listen list when the configuration is READ
     * or LITRES.
     */
    public static final List<String> AB_TEST_IDS_READ_SCREENS = Arrays.asList(
            READ_SHOW_DIALOG_GET_BOOK_BELVEREX_ID,
            LITRES_NEW_EMPTY_MY_BOOKS_ID,
            LITRES_BELVEREX_COLLECTION_ID,
            LITRES_SEARCH_PLACEHOLDER_TEXT_ID,
            BOOK_CARD_STICKY_BUTTON_LITRES_ID,
            LITRES_MINIGRIDE_PRICE_ID
    );

    /**
     * Screen tests present in every configuration; getAllTurnOnTests reports them only while their
     * own flag is on.
     */
    public static final List<String> AB_TEST_IDS_SCREENS = Arrays.asList(MULTIPLY_BUYING_ID, AUTHOR_SCREEN_ID);


    /**
     * Extra whole-app ids that getABTestIdsWholeApp appends only for READ and LITRES.
     */
    public static final List<String> wholeAppTestIds = Arrays.asList("895", "896", "897");
    /**
     * Created when the class loads, and construction reads the core dependencies, so those must
     * already be set up by then.
     */
    public static ABTestHubManager instance = new ABTestHubManager();
    public final Gson gson = new Gson();

    @Nullable
    public Map<String, String> hubTests = null;

    public List<String> allTests;

    /**
     * Remote on/off overrides keyed by flag key. It is null until requestABTestFromHub loads it.
     */
    public Map<String, Boolean> abTestsSwitcher;
    public AppConfiguration appConfiguration;

    public ABTestHubManager() {
        appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfiguration();
        // initABtests runs before the SCHOOL check, so allTests is built in every configuration;
        // SCHOOL only skips the auth subscription.
        initABtests();
        if (appConfiguration == AppConfiguration.SCHOOL) return;
        CoreDependencyStorage.INSTANCE.getCoreDependency()
                .getUserAuthObserver().addUserAuthCallback(this);
    }

    public static ABTestHubManager getInstance() {
        return instance;
    }

    /**
     * Appends the id to an analytics event name when isFeatureEnabled(testId) is true: "open" with
     * "test451" gives "open_test451". Otherwise the event is returned unchanged.
     */
    public static String wrapActionIfNecessary(String event, String testId) {
        if (!getInstance().isFeatureEnabled(testId)) return event;
        return String.format("%s_%s", event, testId);
    }

    /**
     * Changes the passed list in place. Without a logged-in user whose getUserIsMegafone is true,
     * it removes the configuration's pay-by-click id: the listen one for LISTEN, the read one for
     * anything else.
     */
    public final void removeMegafonTest(List<String> availableTests) {
        User user = AccountManager.getInstance().getUser();
        if (user == null || !user.getUserIsMegafone()) {
            if (appConfiguration == AppConfiguration.LISTEN) availableTests.remove(LISTEN_MEGAFON_PAY_BY_CLICK_ID);
            else availableTests.remove(READ_MEGAFON_PAY_BY_CLICK_ID);
        }
    }

    /**
     * Keeps the remote-listed ids that are also known whole-app ids, in remote order, then applies
     * the pay-by-click filter. Remote ["451","999"] gives ["451"], because 999 is not known
     * locally.
     */
    public final List<String> getActualWholeAppTests() {
        List<String> result = new ArrayList<>();
        List<String> tests = getABTestIdsWholeApp();
        List<String> fromRemote = getActualFromRemote();
        for (String test : fromRemote) {
            if (tests.contains(test)) result.add(test);
        }
        removeMegafonTest(result);
        return result;
    }

    public String getABTestFromHub() {
        User user = AccountManager.getInstance().getUser();
        return user == null ? "NO_USER_AB_TEST" : user.getTestHubAB();
    }

    /**
     * Builds the whole-app ids for this configuration and user. The eight ids added first are
     * shared by every configuration.
     */
    public List<String> getABTestIdsWholeApp() {
        List<String> result = new ArrayList<>();
        result.add(RESIZABLE_GRID_ID);
        result.add(MAIN_TAB_STORE_ID);
        result.add(FRAGMENT_NOT_POSTPONED_ID);
        result.add(LIBRARY_REJECT_PRICE_ID);
        result.add(LITRES_PUBLISHER_ANNOTATION_ID);
        result.add(PROFILE_PHOTO_NAV_BAR_ID);
        result.add(BONUS_BALANCE_BY_ANY_ACTIONS_ID);
        result.add(WHY_READ_ID);
        User user = AccountManager.getInstance().getUser();
        boolean isRuLang = ManagersUtilsKt.isRussianLang();
        boolean isMegafone = (user != null && user.getUserIsMegafone());
        final AppConfiguration appConfig = this.appConfiguration;
        // A getUserIsMegafone user gets the pay-by-click test and the detail-offer override is
        // forced off. Any other user with Russian language gets the detail-offer test and the
        // pay-by-click override is forced off. Everyone else gets neither. These preference writes
        // repeat on every call.
        if (appConfig == AppConfiguration.READ || appConfig == AppConfiguration.LITRES) {
            result.add(READ_MIN_TO_MAX_PERIODS_ID);
            result.addAll(wholeAppTestIds);
            if (isMegafone) {
                result.add(READ_MEGAFON_PAY_BY_CLICK_ID);
                // The override key is the preference prefix plus the flag key, the same form that
                // isFeatureEnabled reads.
                LTPreferences.getInstance().putBoolean(String.format("Profile.CustomSettings.Enabled.AB_TEST.%s", String.format(TEST_RESPONSE_TEMPLATE, READ_DETAIL_OFFER_ID)), false);
            } else if (isRuLang) {
                result.add(READ_DETAIL_OFFER_ID);
                LTPreferences.getInstance().putBoolean(String.format("Profile.CustomSettings.Enabled.AB_TEST.%s", String.format(TEST_RESPONSE_TEMPLATE, READ_MEGAFON_PAY_BY_CLICK_ID)), false);
            }
        } else if (appConfig == AppConfiguration.LISTEN) {
            result.add(LISTEN_MIN_TO_MAX_PERIODS_ID);
            if (isMegafone) {
                result.add(LISTEN_MEGAFON_PAY_BY_CLICK_ID);
                LTPreferences.getInstance().putBoolean(String.format("Profile.CustomSettings.Enabled.AB_TEST.%s", String.format(TEST_RESPONSE_TEMPLATE, LISTEN_DETAIL_OFFER_ID)), false);
            } else if (isRuLang) {
                result.add(LISTEN_DETAIL_OFFER_ID);
                LTPreferences.getInstance().putBoolean(String.format("Profile.CustomSettings.Enabled.AB_TEST.%s", String.format(TEST_RESPONSE_TEMPLATE, LISTEN_MEGAFON_PAY_BY_CLICK_ID)), false);
            }
        }
        return result;
    }

    public List<String> getActualFromRemote() {
        List<String> actualTests = ((RemoteConfig) KoinJavaComponent.get(RemoteConfig.class)).getObjectArray(String.class, "actual_ab_tests");
        // A missing remote value gives an empty list, so callers can iterate without a null check.
        return actualTests == null ? new ArrayList<>() : actualTests;
    }

    public List<String> getAllABTests() {
        return allTests;
    }

    /**
     * Works like getActualWholeAppTests, but also keeps remote-listed shared screen tests whose
     * flag is on.
     */
    public List<String> getAllTurnOnTests() {
        List<String> result = new ArrayList<>();
        List<String> tests = getABTestIdsWholeApp();
        List<String> actualTests = getActualFromRemote();
        for (String test : actualTests) {
            // && binds tighter than ||, so a known whole-app id passes without any flag check.
            if (tests.contains(test) || AB_TEST_IDS_SCREENS.contains(test) && isFeatureEnabled(String.format(TEST_RESPONSE_TEMPLATE, test))) result.add(test);
        }
        removeMegafonTest(result);
        return result;
    }

    public void initABtests() {
        // Rebuilt from scratch on each call: the whole-app ids, then the shared screen ids, then
        // the configuration's own screen ids.
        allTests = new ArrayList<>();
        allTests.addAll(getABTestIdsWholeApp());
        allTests.addAll(AB_TEST_IDS_SCREENS);
        final AppConfiguration appConfig = this.appConfiguration;
        if (appConfig == AppConfiguration.READ || appConfig == AppConfiguration.LITRES) {
            allTests.addAll(AB_TEST_IDS_READ_SCREENS);
        } else {
            allTests.addAll(AB_TEST_IDS_LISTEN_SCREENS);
        }
    }


    public boolean isFeatureEnabled(String key) {
        // In non-release builds with custom settings turned on, the stored override alone decides,
        // and hub and switcher values are never consulted.
        if (CoreUtilsKt.isNotReleaseBuildType() && LTPreferences.getInstance().getBoolean("Profile.CustomSettings.Enabled", false)) {
            return LTPreferences.getInstance().getBoolean(String.format("Profile.CustomSettings.Enabled.AB_TEST.%s", key), false);
        }
        // The hub JSON is parsed only while hubTests is null and the user has a non-empty value.
        if (hubTests == null &&
                AccountManager.getInstance().getUser() != null &&
                !TextUtils.isEmpty(AccountManager.getInstance().getUser().getTestHubAB())) {
            hubTests = new HashMap<>();
            String json = AccountManager.getInstance().getUser().getTestHubAB();
            hubTests = gson.fromJson(json, new ABTestMapTypeToken(this).getType());
        }
        // True when the hub maps the key to exactly "test", or when the switcher holds true for
        // it. Hub {"test451":"test"} enables "test451"; any other value for that key leaves the
        // switcher to decide.
        return (hubTests != null && hubTests.containsKey(key) && "test".equals(hubTests.get(key)) ||
                (abTestsSwitcher != null && abTestsSwitcher.get(key) != null && abTestsSwitcher.get(key)));

    }

    @Override
    public void onUserLoggedIn() {
        if (hubTests != null) {
            hubTests.clear();
        }
        // Requests groups for the tests that are now actual for the new user state.
        requestABTestFromHub(getActualWholeAppTests());
    }

    @Override
    public void onUserLoggedOut(boolean isAutoUser) {
        if (hubTests != null) {
            hubTests.clear();
        }
        requestABTestFromHub(getActualWholeAppTests());
    }

    @Override
    public void onUserLoginFailed(int i, @Nullable String s2) {
        // not used
    }

    public void requestABTestFromHub(List<String> abTestIdsWholeApp) {
        // Returns early in SCHOOL or for a null or empty list; the switcher map then keeps its
        // previous value.
        if (appConfiguration == AppConfiguration.SCHOOL) return;
        if (abTestIdsWholeApp == null || abTestIdsWholeApp.size() == 0) return;
        Type type = new TypeToken<Map<String, Boolean>>() {
        }.getType();
        // The switcher is reloaded from remote config before every server request. The response
        // listener receives this manager and the requested ids.
        abTestsSwitcher = (Map<String, Boolean>) ((RemoteConfig) KoinJavaComponent.get(RemoteConfig.class)).getObjectOld(type, "ab_tests_switcher");
        LTCatalitClient.getInstance().requestABTestFromHub(abTestIdsWholeApp, new ABTestResponseListener(this, abTestIdsWholeApp), ABTestErrorListener.INSTANCE);
    }
}
