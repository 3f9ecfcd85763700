/*
 * Calls r_check_release with a list of subscription ids and decodes the arts array into
 * CheckReleaseResponseItem objects through Gson. parseResponse leaves a non-null list in result,
 * which is empty when arts is absent or decodes to null.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckReleaseRequest extends CatalitRequest {
    public static final String KEY_ARTS = "arts";

    public static class CheckReleaseResponseItem {
        @SerializedName("last_release")
        private String lastRelease;

        public String getId() {
            return null;
        }

        public String getLastRelease() {
            return lastRelease;
        }
    }

    public CheckReleaseRequest(String sid, List<String> subscriptions) {
        super(sid, "r_check_release");

        Map<String, Object> params = new HashMap<>();
        params.put("id", subscriptions);

        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        if (response.has(KEY_ARTS)) {
            JsonElement arts = response.get(KEY_ARTS);
            if (arts != null) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // CheckReleaseResponseItem objects rather than maps.
                Type type = new TypeToken<ArrayList<CheckReleaseResponseItem>>(){}.getType();
                result = mGson.fromJson(arts, type);
            }
        }
        // Covers both a missing arts key and a JSON null value, which Gson decodes to null.
        if (result == null) {
            result = new ArrayList<>();
        }
    }

}
