/*
 * Sends the given A/B test list under w_ab_tests_list and turns the reply's ab_test_list object
 * into an ABTestResponse that holds both its raw JSON text and a name-to-value string map. When
 * the key is missing, a response is still built from "{}" and an empty map, so the result is set
 * either way unless parsing throws.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.network.response.ABTestResponse;

public class ABTestListFromHubRequest extends CatalitRequest {

    public static final String KEY_AB_TEST_LIST = "ab_test_list";

    public ABTestListFromHubRequest(String sid, List<String> abTests) {
        super(sid, "w_ab_tests_list");

        HashMap<String, Object> params = new HashMap<>();
        params.put("ab_tests", abTests);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        if (jsonObject.has(KEY_AB_TEST_LIST)) {
            try {
                // The TypeToken keeps the generic Map<String, String> type, which a plain
                // Map.class would lose to erasure.
                Type empMapType = new TypeToken<Map<String, String>>() {}.getType();
                Map<String, String> resultMap = mGson.fromJson(jsonObject.get(KEY_AB_TEST_LIST), empMapType);

                result = new ABTestResponse(jsonObject.get(KEY_AB_TEST_LIST).getAsJsonObject().toString(), resultMap);
            } catch (Exception e) {
                onFailure(200007, e.getMessage());
            }
        } else {
            Map<String, String> resultMap = new HashMap<>();
            result = new ABTestResponse("{}", resultMap);
        }
    }
}
