/*
 * Reports a reading event for one page of an art, encoding its booleans as 0/1 flags, and signals
 * success with null.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PostReaderEvents extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_read_report";

    public PostReaderEvents(String sessionID, long artId, long hash, int page, boolean turned,
                            boolean tracked, boolean fastTurned, int bookVersion,
                            LTCatalitClient.SuccessHandlerData<Object> successHandler,
                            LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionID, FUNCTION_NAME, successHandler, errorHandler);

        final Map<String, Object> params = new HashMap<>();
        params.put("art", artId);
        params.put("h", hash);
        params.put("p", page);
        // turned is sent as 1 or 0 under "t".
        params.put("t", turned ? 1 : 0);

        // "f" has three outcomes. Untracked gives f=1, and tracked with turned or fastTurned gives
        // f=0. Tracked with neither leaves "f" out, so tracked=true, turned=false,
        // fastTurned=false sends only art, h, p and t.
        if (!tracked) {
            params.put("f", 1);
        } else {
            if (fastTurned || turned) {
                params.put("f", 0);
            }
        }
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        if (success) {
            if (successHandler != null) successHandler.handleSuccess(null);
        } else {
            onFailure(objectMap);
        }
    }
}
