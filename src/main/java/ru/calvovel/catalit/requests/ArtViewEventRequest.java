/*
 * Registers a view event for an art item through w_art_view_register. The caller builds the whole
 * params map, and the public constants supply the key names and action type strings. On success
 * the handler receives the boolean success flag; result is never set.
 */
package ru.calvovel.catalit.requests;

import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class ArtViewEventRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_art_view_register";

    /**
     * Key names callers can use when building the params map.
     */
    public static final String ART_VIEW_ID_PARAM = "art";
    public static final String ART_VIEW_ACTIONS_PARAM = "actions";

    public static final String ART_VIEW_TYPE_TRIAL = "read_trial";
    public static final String ART_VIEW_TYPE_CARD2 = "view_card2";
    public static final String ART_VIEW_TYPE_CARD8 = "view_card8";
    public static final String ART_VIEW_TYPE_CARD30 = "view_card30";

    public ArtViewEventRequest(String id, Map<String, Object> params, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        // The caller's map is stored as given, so later changes to it also change what this
        // request sends.
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String,Object> responseMap = (Map<String,Object>)data;
        this.success = (boolean)(responseMap.get("success"));
        if (this.success) {
            if (successHandler!=null)
                successHandler.handleSuccess(this.success);
        } else {
            onFailure(responseMap);
        }
    }
}
