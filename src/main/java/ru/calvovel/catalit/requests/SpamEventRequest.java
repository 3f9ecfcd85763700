/*
 * Sends a spam-related event to the catalog API using a parameter map the caller builds. The
 * public constants give the parameter keys and the event values callers can put into that map. The
 * success handler receives true when the reply's flag is set; otherwise the reply goes to
 * onFailure.
 */
package ru.calvovel.catalit.requests;

import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class SpamEventRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_spam_events";
    /**
     * These keys are for the caller-built map. The constructor itself adds nothing to it.
     */
    public static final String SPAM_EVENT_PARAM = "event";
    public static final String SPAM_PACK_ID_PARAM = "spam_pack_id";
    public static final String SPAM_TICKET_ID_PARAM = "ticket_id";
    /**
     * Values meant for the "event" parameter.
     */
    public static final String SPAM_TYPE_DELIVERY = "delivery";
    public static final String SPAM_TYPE_VIEW = "view";
    public static final String SPAM_TYPE_CLICK= "click";
    public static final String SPAM_TYPE_POST_MORTE= "post_morte";
    public static final String SPAM_TYPE_POST_MORTE_CLICK= "post_morte_click";

    public SpamEventRequest(String hash,
                            Map<String, Object> params,
                            LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        // The caller's map is used as the params directly, with no key added or checked.
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> dataResponse = (Map<String, Object>)data;
        success = (boolean)dataResponse.get("success");
        if (success) {
            if (successHandler != null) {
                // Success carries no payload, so the handler gets Boolean true.
                successHandler.handleSuccess(true);
            }
        } else {
            onFailure(dataResponse);
        }
    }
}
