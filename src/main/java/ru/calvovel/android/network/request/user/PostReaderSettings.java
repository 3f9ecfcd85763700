/*
 * Saves reader settings through w_save_user_data as a tag string under one of two keys, with key2
 * fixed to android. GetReaderSettings and GetPdfReaderSettings read the same tag back. No result
 * is taken from the reply.
 */
package ru.calvovel.android.network.request.user;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.google.gson.JsonObject;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.calvovel.android.network.request.CatalitRequest;

public class PostReaderSettings extends CatalitRequest {
    public static final String FB_READER_SETTINGS_KEY = "reader_settings";
    public static final String PDF_READER_SETTINGS_KEY = "reader_pdf_settings";
    public static final String FUNCTION_NAME = "w_save_user_data";

    /**
     * The retention is source-only, so lint limits key to the two constants at build time, but
     * nothing checks it at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({FB_READER_SETTINGS_KEY, PDF_READER_SETTINGS_KEY})
    public @interface ReaderSettingsKey {
    }

    public PostReaderSettings(String tag, @ReaderSettingsKey String key, String accessToken) {
        super(accessToken, FUNCTION_NAME);

        params = AppConfigurationHelper.twoEntryMap("key1", key, "key2", "android");
        params.put("value", 1);
        params.put("tag", tag);
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {

    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
