/*
 * Downloads the reader settings stored under key1 reader_settings and key2 android, which
 * PostReaderSettings writes with FB_READER_SETTINGS_KEY. The first entry's tag string is parsed
 * into an OReaderBook. The result is set only when that entry's updated time parses later than the
 * updated_from passed in.
 */
package ru.calvovel.android.network.request.user;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.reflect.Type;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.models.reader.OReaderBook;
import ru.calvovel.android.network.request.CatalitRequest;

public class GetReaderSettings extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_get_user_data";
    public static final String KEY_USER_DATA = "user_data";


    public GetReaderSettings(String updatedFrom, String accessToken) {
        super(accessToken, FUNCTION_NAME);

        params = AppConfigurationHelper.twoEntryMap("key1", "reader_settings", "key2", "android");
        params.put("updated_from", updatedFrom);
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        // With no user_data, parsing ends without a result and reports nothing. mustContainResult
        // returns false for this request.
        if (response.has(KEY_USER_DATA)) {
            String value = response.get(KEY_USER_DATA).getAsJsonArray().get(0).getAsJsonObject().get("tag").getAsString();
            Type type = new TypeToken<OReaderBook>() {}.getType();
            // Only the first entry of user_data is read.
            String order = response.get(KEY_USER_DATA).getAsJsonArray().get(0).getAsJsonObject().get("updated").getAsString();
            if (ru.calvovel.catalit.RequestExecutor._parseDate((String) params.get("updated_from")) < ru.calvovel.catalit.RequestExecutor._parseDate(order)) {
                result = mGson.fromJson(value, type);
            }
        }
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
