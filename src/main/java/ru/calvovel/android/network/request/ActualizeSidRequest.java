/*
 * Builds the "w_actualize_sid" call: the current sid goes to the base class, and the replacement
 * sid is sent as the "sid" parameter.
 */
package ru.calvovel.android.network.request;

import app.common.di.helpers.AppConfigurationHelper;

public class ActualizeSidRequest extends SidRequest {

    public static final String FUNCTION_NAME = "w_actualize_sid";

    public ActualizeSidRequest(String sid, String newSid) {
        super(sid, FUNCTION_NAME);
        params = AppConfigurationHelper.mapOf("sid", newSid);
    }

}
