/*
 * Builds the "w_pin_authorise" call: the sid goes to the base class, and the PIN is sent as the
 * "otpin" parameter.
 */
package ru.calvovel.android.network.request;

import app.common.di.helpers.AppConfigurationHelper;

public class PinAuthRequest extends SidRequest {

    public static final String FUNCTION_NAME = "w_pin_authorise";

    public PinAuthRequest(String sid, String pin) {
        super(sid, FUNCTION_NAME);
        params = AppConfigurationHelper.mapOf("otpin", pin);
    }

}
