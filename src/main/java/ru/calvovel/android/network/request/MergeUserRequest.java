/*
 * Sends a login as login_mail together with pwd under w_unite_user for the current sid. The reply
 * is not parsed and no result is set, and mustContainResult returns false.
 */
package ru.calvovel.android.network.request;

import app.common.di.helpers.AppConfigurationHelper;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public class MergeUserRequest extends CatalitRequest {

    public final static String FUNCTION_NAME = "w_unite_user";

    public MergeUserRequest(String sid, String login, String password) {
        super(sid, FUNCTION_NAME);
        this.params = AppConfigurationHelper.mapOf("login_mail", login, "pwd", password);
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
