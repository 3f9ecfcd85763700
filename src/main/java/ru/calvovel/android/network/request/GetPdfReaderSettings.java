/*
 * Requests the PDF reader settings saved under the key pair that PostReaderSettings writes, and
 * parses them into a ReaderPdfStyle. The first user_data entry's tag is deserialized only when its
 * updated date is later than the updated_from value sent; otherwise result is left untouched. A
 * response without user_data is reported as a missing parameter.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.models.reader.ReaderPdfStyle;

public class GetPdfReaderSettings extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_get_user_data";
    public static final String KEY_USER_DATA = "user_data";

    public GetPdfReaderSettings(String updated, String sid) {
            super(sid, FUNCTION_NAME);
            Map<String, Object> params = new HashMap<>();
            params.put("key1", PostReaderSettings.PDF_READER_SETTINGS_KEY);
            params.put("key2", "android");
            params.put("updated_from", updated);
            this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        if (jsonObject.has(KEY_USER_DATA)) {
            String tag = jsonObject.get(KEY_USER_DATA).getAsJsonArray().get(0).getAsJsonObject().get("tag").getAsString();
            Type listType = new TypeToken<ReaderPdfStyle>() {}.getType();
            String updated = jsonObject.get(KEY_USER_DATA).getAsJsonArray().get(0).getAsJsonObject().get("updated").getAsString();
            // Both dates go through the same parser and compare as numbers, so an equal or older
            // server copy is not applied.
            if (ru.calvovel.catalit.RequestExecutor._parseDate((String)params.get("updated_from")) < ru.calvovel.catalit.RequestExecutor._parseDate(updated)) {
                result = mGson.fromJson(tag, listType);
            }
        } else {
            onFailureNoParam(KEY_USER_DATA);
        }
    }
}
