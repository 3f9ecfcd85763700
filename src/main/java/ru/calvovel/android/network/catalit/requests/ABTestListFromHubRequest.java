/*
 * Asks the server, through function w_ab_tests_list, about a list of A/B test names and turns a
 * successful reply into an ABTestHubManager.ABTestResponse. The constructor packs the names under
 * "ab_tests". onSuccess reads the untyped response map and stores what it builds in the inherited
 * result field.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.ABTestHubManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class ABTestListFromHubRequest extends CatalitRequest {
    private static final String FUNCTION_NAME = "w_ab_tests_list";
    private static final String FUNCTION_ID = "ab_tests_list";

    public ABTestListFromHubRequest(String lts, List<String> aBTestList, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("ab_tests", aBTestList);
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, retrofit.client.Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        // Unboxing needs a "success" key that holds a boolean; if the key is missing, a
        // NullPointerException is thrown here before any handler runs.
        success = (boolean) map.get("success");

        if (success && map.containsKey("ab_test_list")) {
            try {
                Gson gson = new Gson();

                // A fresh Gson, without the base class adapters, re-serializes the "ab_test_list"
                // value. getAsJsonObject throws IllegalStateException when that value is not a
                // JSON object, and the catch below routes that to onFailure(map).
                String json = gson.toJsonTree(map.get("ab_test_list")).getAsJsonObject().toString();
                // The response keeps both the JSON text and the same value under an unchecked cast
                // to Map<String,String>; nothing checks the types of its entries.
                result = new ABTestHubManager.ABTestResponse(json, (Map<String, String>) map.get("ab_test_list"));
            } catch (Exception e) {
                onFailure(map);
            }
        } else {
            onFailure(map);
        }
    }
}
