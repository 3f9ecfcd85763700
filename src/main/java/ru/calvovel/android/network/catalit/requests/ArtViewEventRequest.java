/*
 * Reports art view events to w_art_view_register. The public constants give callers the parameter
 * keys and the action names. This class only sends the map the caller built and turns the reply's
 * success flag into a call on one of the two handlers.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Request to send view event to a server
 * <p>
 * Function: w_art_view_register
 * Parameters:
 * art:
 * actions:
 * Responses:
 * success [false | true],
 * error_code: error code - optional
 * error_message: error text - optional
 */
public class ArtViewEventRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_art_view_register";
    public static final String ART_VIEW_ACTIONS_PARAM = "actions";
    public static final String ART_VIEW_ID_PARAM = "art";
    public static final String ART_VIEW_TYPE_TRIAL = "read_trial";
    public static final String ART_VIEW_TYPE_CARD30 = "view_card30";
    public static final String ART_VIEW_TYPE_CARD2 = "view_card2";
    public static final String ART_VIEW_TYPE_CARD8 = "view_card8";

    public ArtViewEventRequest(String lts, Map<String, Object> actionsWithArts, LTCatalitClient.SuccessHandlerData<Object> successHandler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);
        // The caller's map becomes the request parameters by reference, so changing that map
        // before the request is serialized changes what is sent.
        params = actionsWithArts;
    }

    @Override
    public void onSuccess(Object response, Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get("success");
        if (success) {
            if (successHandler != null) {
                // A successful reply carries no payload, so in this branch the handler gets
                // Boolean true.
                successHandler.handleSuccess(true);
            }
        } else {
            onFailure(map);
        }
    }
}
