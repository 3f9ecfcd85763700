/*
 * Fetches push inbox messages, sending the days value as d and adding old=1 when last is set, and
 * parses push_inbox into a list of PushlistMessage.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.core.models.PushlistMessage;

public class GetNewsRequest extends CatalitRequest {

    public final static String FUNCTION_NAME = "r_push_list";

    public GetNewsRequest(String sid, int days, boolean last) {
        super(sid, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("d", days);
        if (last) {
            params.put("old", 1);
        }
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        JsonElement jsonArray = jsonObject.get("push_inbox");
        if (jsonArray != null) {
            Type type = new TypeToken<List<PushlistMessage>>() {}.getType();
            result = mGson.fromJson(jsonArray, type);
        }

        // Thanks to this fallback, callers get an empty list when push_inbox is missing or JSON
        // null, since Gson returns null for a JSON null.
        if (result == null) {
            result = new ArrayList<>();
        }
    }
}
