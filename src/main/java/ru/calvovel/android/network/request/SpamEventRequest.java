/*
 * Sends spam events to "w_spam_events" with a parameter map the caller builds. The constants give
 * key names and event values for that map. The reply is not parsed and no result is required.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.Map;

public class SpamEventRequest extends CatalitRequest {
    /**
     * The class itself never reads these constants; they exist for callers building the map.
     */
    public static final String SPAM_PACK_ID_PARAM = "spam_pack_id";
    public static final String SPAM_TICKET_ID_PARAM = "ticket_id";
    public static final String SPAM_EVENT_PARAM = "event";
    public static final String SPAM_TYPE_DELIVERY = "delivery";
    public static final String SPAM_TYPE_VIEW = "view";
    public static final String SPAM_TYPE_CLICK = "click";
    public static final String SPAM_TYPE_POST_MORTE = "post_morte";
    public static final String SPAM_TYPE_POST_MORTE_CLICK = "post_morte_click";

    public static final String FUNCTION_NAME = "w_spam_events";

    public SpamEventRequest(String sid, Map<String, Object> params) {
        super(sid, FUNCTION_NAME);
        // The map is stored as given, not copied, so later changes by the caller reach the
        // request.
        this.params = params;
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
    }
}
