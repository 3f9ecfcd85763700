/*
 * Requests a new sid by sending login and pwd through the SidRequest base; login may be null, as
 * its Nullable mark allows.
 */
package ru.calvovel.android.network.request;

import app.common.di.helpers.AppConfigurationHelper;

import androidx.annotation.Nullable;

public class CreateSidRequest extends SidRequest{
    public static final String FUNCTION_NAME = "w_create_sid";

    public CreateSidRequest(String sid, @Nullable String login, String password) {
        super(sid, FUNCTION_NAME);
        this.params = AppConfigurationHelper.mapOf("login", login, "pwd", password);
    }
}
