/*
 * Requests the main reader settings stored under the FB_READER_SETTINGS_KEY pair. The first
 * user_data entry is parsed into an OReaderBook only when it is newer than updated_from. Unlike
 * the PDF variant, a response with no user_data is not treated as a failure; result simply stays
 * unset.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.models.reader.OReaderBook;

public class GetReaderSettings extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_get_user_data";
    public static final String KEY_USER_DATA = "user_data";

    public GetReaderSettings(String updated, String sid) {
            super(sid, FUNCTION_NAME);
            Map<String, Object> params = new HashMap<>();
            params.put("key1", PostReaderSettings.FB_READER_SETTINGS_KEY);
            params.put("key2", "android");
            params.put("updated_from", updated);
            this.params = params;
    }

    /**
     * Returns false so an empty outcome is allowed, as happens when user_data is absent or not
     * newer.
     */
    @Override
    public boolean mustContainResult() {
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        if (jsonObject.has(KEY_USER_DATA)) {
            String tag = jsonObject.get(KEY_USER_DATA).getAsJsonArray().get(0).getAsJsonObject().get("tag").getAsString();
            Type listType = new TypeToken<OReaderBook>() {}.getType();
            String updated = jsonObject.get(KEY_USER_DATA).getAsJsonArray().get(0).getAsJsonObject().get("updated").getAsString();
            // Only the first array element is read. A server date later than the one sent replaces
            // the result; otherwise nothing changes.
            if (ru.calvovel.catalit.RequestExecutor._parseDate((String)params.get("updated_from")) < ru.calvovel.catalit.RequestExecutor._parseDate(updated)) {
                result = mGson.fromJson(tag, listType);
            }
        }
    }
}
