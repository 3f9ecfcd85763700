/*
 * Registers a user through "w_register_user", adding only the login and password, as "login" and
 * "pwd", to what SidRequest handles.
 */
package ru.calvovel.android.network.request;

import app.common.di.helpers.AppConfigurationHelper;

public class RegisterUserRequest extends SidRequest {
	public static final String FUNCTION_NAME = "w_register_user";

	public RegisterUserRequest(String sid, String login, String password) {
		super(sid, FUNCTION_NAME);
		params = AppConfigurationHelper.mapOf("login", login, "pwd", password);
	}
}
