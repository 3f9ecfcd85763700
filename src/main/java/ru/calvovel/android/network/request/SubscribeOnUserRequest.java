package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import app.common.di.helpers.AppConfigurationHelper;

import com.google.gson.JsonObject;

/**
 * Sends "w_user_subscribe" with the followed user's id and the action value as strings. The reply
 * body is ignored, and mustContainResult returns false, so no result is expected.
 */
public class SubscribeOnUserRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_user_subscribe";
    public static final String USER_ID_PARAM = "user_follow";
    public static final String ACTION_PARAM = "action";
    
    /**
     * Both values are passed through as given; this class does not check them.
     */
    public SubscribeOnUserRequest(String sid, String userIdParam, String actionValue) {
        super(sid, FUNCTION_NAME);
        params = AppConfigurationHelper.mapOf(USER_ID_PARAM, userIdParam, ACTION_PARAM, actionValue);
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseBody) throws Exception {
        
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
