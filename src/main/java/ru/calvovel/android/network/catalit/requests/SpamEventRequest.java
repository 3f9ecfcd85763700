/*
 * Sends a spam event report whose parameters the caller builds. The public constants name the keys
 * to use in that map and the event type values to put in it. On success the handler receives
 * Boolean true; otherwise onFailure(map) handles the reply.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class SpamEventRequest extends CatalitRequest {

    public static final String SPAM_EVENT_PARAM = "event";
    public static final String SPAM_TICKET_ID_PARAM = "ticket_id";
    public static final String SPAM_PACK_ID_PARAM = "spam_pack_id";

    public static final String FUNCTION_NAME = "w_spam_events";

    /**
     * These are values for the "event" parameter.
     */
    public static final String SPAM_TYPE_CLICK = "click";
    public static final String SPAM_TYPE_VIEW = "view";
    public static final String SPAM_TYPE_DELIVERY = "delivery";
    public static final String SPAM_TYPE_POST_MORTE = "post_morte";
    public static final String SPAM_TYPE_POST_MORTE_CLICK = "post_morte_click";

    public SpamEventRequest(String sid, Map<String, Object> params, LTCatalitClient.SuccessHandlerData<Object> successHandler,
            LTCatalitClient.ErrorHandler errorHandler) {

        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        // The caller's map becomes params without a copy, so later changes to that map are visible
        // through this request.
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>)response;

        success = (Boolean)map.get("success");
        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(true);
            }
        } else {
            onFailure(map);
        }
    }
}
