/*
 * Downloads the saved PDF reader style stored under key1 reader_pdf_settings and key2 android.
 * These are the same keys PostReaderSettings writes with PDF_READER_SETTINGS_KEY. The first
 * entry's tag string is parsed into a ReaderPdfStyle only when the server copy is newer than
 * updated_from; otherwise result stays unset.
 */
package ru.calvovel.android.network.request.user;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.reflect.Type;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.models.reader.ReaderPdfStyle;
import ru.calvovel.android.network.request.CatalitRequest;

public class GetPdfReaderSettings extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_get_user_data";
    public static final String KEY_USER_DATA = "user_data";

    public GetPdfReaderSettings(String updatedFrom, String accessToken) {
        super(accessToken, FUNCTION_NAME);

        params = AppConfigurationHelper.twoEntryMap("key1", "reader_pdf_settings", "key2", "android");
        params.put("updated_from", updatedFrom);
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        // A reply without user_data is reported through onFailureNoParam. GetReaderSettings, by
        // contrast, just ends without a result.
        if(response.has(KEY_USER_DATA)) {
            String value = response.get(KEY_USER_DATA).getAsJsonArray().get(0).getAsJsonObject().get("tag").getAsString();

            Type type = new TypeToken<ReaderPdfStyle>() {
            }.getType();
            String order = response.get(KEY_USER_DATA).getAsJsonArray().get(0).getAsJsonObject().get("updated").getAsString();
            // Both timestamps go through the same parser. Only a strictly later server updated
            // value produces a result, so equal times leave result unset.
            if (ru.calvovel.catalit.RequestExecutor._parseDate((String) params.get("updated_from")) < ru.calvovel.catalit.RequestExecutor._parseDate(order)) {
                result = mGson.fromJson(value, type);
            }
        } else {
            onFailureNoParam(KEY_USER_DATA);
        }
    }
}
