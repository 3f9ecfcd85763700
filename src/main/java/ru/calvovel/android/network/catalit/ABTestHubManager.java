/*
 * Tracks which A/B tests are on for the current user and answers whether a given test key is
 * enabled. The singleton registers as an account delegate. On each login or logout it clears its
 * cache and asks the hub for the whole-app tests that remote config lists as actual. Hub answers
 * are merged into abValues under "test<id>" keys and written back to the user as JSON. When the
 * cache is null, isFeatureEnabled reloads it from that JSON. Remote config can also force keys on
 * through the "ab_tests_switcher" map, which is reread on every request.
 */
package ru.calvovel.android.network.catalit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.Utils;

public class ABTestHubManager implements LTAccountManager.Delegate {
    /**
     * Each test id pairs with a response key built by TEST_RESPONSE_TEMPLATE, so "440" gives
     * "test440".
     */
    public static final String MULTIPLY_BUYING_ID = "440";
    public static final String MULTIPLY_BUYING_ID_RESPONSE = "test440";
    public static final String TEST_RESPONSE_TEMPLATE = "test%s";
    public static final String RESIZABLE_GRID_ID = "451";
    public static final String RESIZABLE_GRID_ID_RESPONSE = "test451";
    /**
     * A hub value must equal this string for isFeatureEnabled to treat the test as on.
     */
    private static final String AB_TEST_ENABLED_FLAG = "test";
    private static final String NO_USER_AB_TEST = "NO_USER_AB_TEST";

    /**
     * Whole-app tests are requested on every login and logout. A screen test counts as on only
     * once isFeatureEnabled confirms its response key.
     */
    public static final List<String> AB_TEST_IDS_WHOLE_APP = Arrays.asList(
            RESIZABLE_GRID_ID
    );
    public static final List<String> AB_TEST_IDS_SCREENS = Arrays.asList(
            MULTIPLY_BUYING_ID
    );

    private static ABTestHubManager sInstance = new ABTestHubManager();

    /**
     * Cache of hub values keyed by "test<id>". It stays null until the first successful response
     * or the first lazy load from the user's stored JSON.
     */
    private Map<String, String> abValues = null;
    private List<String> allAbTests;

    /**
     * Maps a response key to a remote override, where true enables the key without any hub value.
     * It stays null until requestABTestFromHub runs with a non-empty list.
     */
    private Map<String, Boolean> forceEnabledAbTests;

    private ABTestHubManager() {
        LTAccountManager.getInstance().addDelegate(this);
        allAbTests = new ArrayList<>();
        allAbTests.addAll(AB_TEST_IDS_WHOLE_APP);
        allAbTests.addAll(AB_TEST_IDS_SCREENS);
    }

    public static ABTestHubManager getInstance() {
        return sInstance;
    }

    /**
     * Returns an empty list, never null, when remote config has no "actual_ab_tests" entry.
     */
    private List<String> getActualFromRemote() {
        List<String> actualAbTests = LTRemoteConfigManager.getInstance().getObjectArray(String.class, "actual_ab_tests");
        if (actualAbTests == null) {
            actualAbTests = new ArrayList<>();
        }
        return actualAbTests;
    }

    public List<String> getAllTurnOnTests() {
        List<String> result = new ArrayList<>();
        List<String> turnOnTests = getActualFromRemote();
        for (String testId : turnOnTests) {
            // Example: if remote lists ["451","440"], then "451" passes as a whole-app test, while
            // "440" passes only if isFeatureEnabled("test440") is true.
            if (AB_TEST_IDS_WHOLE_APP.contains(testId)
                    || (AB_TEST_IDS_SCREENS.contains(testId) && isFeatureEnabled(String.format(TEST_RESPONSE_TEMPLATE, testId)))) {
                result.add(testId);
            }
        }

        return result;
    }

    private List<String> getTurnOnTestsWholeApp() {
        List<String> result = new ArrayList<>();
        List<String> turnOnTests = getActualFromRemote();
        for (String testId : turnOnTests) {
            if (AB_TEST_IDS_WHOLE_APP.contains(testId)) {
                result.add(testId);
            }
        }

        return result;
    }

    public List<String> getAllABTests() {
        return allAbTests;
    }

    public void requestABTestFromHub(@ABTestHubId List<String> testIds) {
        if (testIds == null || testIds.size() == 0) {
            return;
        }

        TypeToken<Map<String, Boolean>> mapTypeToken = new TypeToken<Map<String, Boolean>>() {
        };
        forceEnabledAbTests = LTRemoteConfigManager.getInstance().getObject(mapTypeToken.getType(), "ab_tests_switcher");

        LTCatalitClient.getInstance().requestABTestFromHub(testIds, response -> {
            // With no logged-in user the response is ignored and nothing is stored.
            if (LTAccountManager.getInstance().getUser() != null) {
                // A null response removes entries under the "test<id>" keys, the same keys the
                // success branch stores under.
                if (response == null) {
                    if (abValues != null) {
                        for (String key : testIds) {
                            abValues.remove(String.format(TEST_RESPONSE_TEMPLATE, key));
                        }
                    }
                } else {
                    if (abValues == null) {
                        abValues = new HashMap<>();
                    }
                    for (String key : testIds) {
                        String keyForSearchInResponse = String.format(TEST_RESPONSE_TEMPLATE, key);
                        // A key missing from the response is removed, so a test the hub stops
                        // returning does not stay on from an earlier answer.
                        if (!response.parsedJson.containsKey(keyForSearchInResponse)) {
                            abValues.remove(keyForSearchInResponse);
                        } else {
                            abValues.put(keyForSearchInResponse, response.parsedJson.get(keyForSearchInResponse));
                        }
                    }
                }
                // Stores the merged cache on the user. mapToJsonTest yields null if a null
                // response arrives before any successful one.
                LTAccountManager.getInstance().updateABTestHubValue(mapToJsonTest(abValues), LTAccountManager.getInstance().getUser());
            }
        }, (statusCode, errorMessage) -> {
        });
    }

    /**
     * Returns the sentinel "NO_USER_AB_TEST" when nobody is logged in, and otherwise the raw JSON
     * stored on the user.
     */
    public String getABTestFromHub() {
        return LTAccountManager.getInstance().getUser() == null
                ? NO_USER_AB_TEST
                : LTAccountManager.getInstance().getUser().getTestHubAB();
    }

    @Override
    public void userDidLogin() {
        // After clearing, isFeatureEnabled sees an empty cache, so only forced keys are on until
        // the new response arrives.
        if (abValues != null) {
            abValues.clear();
        }
        requestABTestFromHub(getTurnOnTestsWholeApp());
    }

    @Override
    public void userDidLogout() {
        if (abValues != null) {
            abValues.clear();
        }
        requestABTestFromHub(getTurnOnTestsWholeApp());
    }

    @Override
    public void didFailToLogin(String errorName, String errorDescription, int statusCode, String errorMessage) {

    }

    private Map<String, String> jsonToMapTests(String json) {
        if (json == null) return null;
        return (new Gson()).fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

    /**
     * Builds flat JSON by hand, for example {"test451":"test"}. The comma after the last pair is
     * deleted before the closing brace.
     */
    private String mapToJsonTest(Map<String, String> abTests) {
        if (abTests == null) return null;
        if (abTests.size() == 0) return "{}";
        StringBuilder stringBuilder = new StringBuilder().append("{");
        for (Map.Entry<String, String> entry : abTests.entrySet()) {
            stringBuilder.append("\"")
                    .append(entry.getKey())
                    .append("\":\"")
                    .append(entry.getValue())
                    .append("\",");
        }
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).append("}");
        return String.valueOf(stringBuilder);
    }

    public boolean isFeatureEnabled(String id) {
        // In non-release builds with custom settings turned on, a per-key preference replaces both
        // the hub and the remote values.
        if (Utils.isNotReleaseBuildType() &&
                LTPreferences.getInstance().getBoolean("Profile.CustomSettings.Enabled", false)) {
            return LTPreferences.getInstance().getBoolean(String.format("Profile.CustomSettings.Enabled.AB_TEST.%s", id), false);
        } else {
            // Lazily restores the cache from the user's stored JSON. With no user or with empty
            // JSON the result is false, and forced keys are not checked.
            if (abValues == null) {
                if (LTAccountManager.getInstance().getUser() != null && !TextUtils.isEmpty(LTAccountManager.getInstance().getUser().getTestHubAB())) {
                    abValues = new HashMap<>();
                    abValues = jsonToMapTests(LTAccountManager.getInstance().getUser().getTestHubAB());
                } else {
                    return false;
                }
            }
            // A key is on when its hub value equals "test", or when remote config maps it to true.
            return (abValues.containsKey(id) && abValues.get(id).equals(AB_TEST_ENABLED_FLAG))
                    || (forceEnabledAbTests != null && forceEnabledAbTests.get(id) != null
                    && forceEnabledAbTests.get(id));
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ABTestHubId {
    }

    /**
     * Hub reply carrying the raw JSON and its parsed form. Only parsedJson is read here, looked up
     * by "test<id>" keys.
     */
    public static class ABTestResponse {
        public String json;
        public Map<String, String> parsedJson;

        public ABTestResponse(String json, Map<String, String> parsedJson) {
            this.json = json;
            this.parsedJson = parsedJson;
        }
    }
}
