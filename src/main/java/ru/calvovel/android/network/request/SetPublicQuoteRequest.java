/*
 * Marks a quote as public by its id. mustContainResult returns false and parseResponse ignores the
 * body, so a successful call carries no result value.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import app.common.di.helpers.AppConfigurationHelper;

public class SetPublicQuoteRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_quote_make_public";

    public SetPublicQuoteRequest(String sid, String id) {
        super(sid, FUNCTION_NAME);
        this.params = AppConfigurationHelper.createParams("id", id);
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {

    }
}
