/*
 * Saves a reader-settings string under one of two user-data keys and, on success, notifies the
 * success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PostReaderSettings extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_save_user_data";
    public static final String FB_READER_SETTINGS_KEY = "reader_settings";
    public static final String PDF_READER_SETTINGS_KEY = "reader_pdf_settings";

    /**
     * Source-only constraint, so lint accepts only the two settings keys as the key argument.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({FB_READER_SETTINGS_KEY, PDF_READER_SETTINGS_KEY})
    public @interface ReaderSettingsKey {}

    public PostReaderSettings(String data, @ReaderSettingsKey String key, String sessionId,
                              LTCatalitClient.SuccessHandlerData<Object> successHandler,
                              LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        final Map<String, Object> params = new HashMap<>();
        // The settings key goes in "key1" and the fixed "android" in "key2". The data string
        // travels in "tag", and "value" is always 1.
        params.put("key1", key);
        params.put("key2", "android");
        params.put("value", 1);
        params.put("tag", data);
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        if (success) {
            if (successHandler != null) {
                // Passes the inherited result field as it stands; this method does not assign it
                // before the call.
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(objectMap);
        }
    }
}
