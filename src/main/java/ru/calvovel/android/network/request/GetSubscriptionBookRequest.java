/*
 * Sends a single art parameter under w_get_slonogift_art. The reply is not parsed and no result is
 * set, so mustContainResult is overridden to return false.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import app.common.di.helpers.AppConfigurationHelper;

import com.google.gson.JsonObject;

public class GetSubscriptionBookRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_get_slonogift_art";

    public GetSubscriptionBookRequest(String sid, String art) {
        super(sid, FUNCTION_NAME);
        this.params = AppConfigurationHelper.mapOf("art", art);
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        //Nothing to parse, no result in json
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
