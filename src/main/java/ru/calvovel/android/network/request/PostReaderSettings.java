/*
 * Saves one reader-settings string on the server under key1, one of the two keys below, and key2
 * android. GetReaderSettings and GetPdfReaderSettings read back this same pair.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class PostReaderSettings extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_save_user_data";

    public static final String FB_READER_SETTINGS_KEY = "reader_settings";
    public static final String PDF_READER_SETTINGS_KEY = "reader_pdf_settings";

    /**
     * A source-only lint annotation that limits the key argument to the two settings keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({FB_READER_SETTINGS_KEY, PDF_READER_SETTINGS_KEY})
    public @interface ReaderSettingsKey {
    }

    public PostReaderSettings(String style, @ReaderSettingsKey String readerSettingsKey, String sid) {
        super(sid, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<>();
        params.put("key1", readerSettingsKey);
        params.put("key2", "android");
        params.put("value", 1);
        params.put("tag", style);
        this.params = params;
    }

    /**
     * The save needs nothing back, so no result is required and parseResponse has nothing to read.
     */
    @Override
    public boolean mustContainResult() {
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        //nothing to do here
    }
}
