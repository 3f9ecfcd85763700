package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "w_drop_my_fb3_notes" CATAPI method.
 */
public class DropBookmarks extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_drop_my_fb3_notes";

    /**
     * Creates request for given params.
     *
     * @param userSid         user session id.
     * @param bookmarks       array of bookmarks.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public DropBookmarks(String userSid, List<String> bookmarks,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        // The list is stored by reference, so changing it before the request is serialized changes
        // what is sent.
        params.put("notes", bookmarks);
        this.params = params;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ru.calvovel.catalit.requests.CatalitRequest#onSuccess(java.lang.Object,
     * retrofit.client.Response)
     */
    @Override
    public void onSuccess(Object result, Response response) {

        Map bookmarksMap = (Map) result;
        success = (Boolean) bookmarksMap.get("success");

        // Success also requires "drop_notes"; a true flag without that key is treated as failure.
        if (success && bookmarksMap.containsKey("drop_notes")) {

            // The raw "drop_notes" value is handed on unconverted.
            this.result = bookmarksMap.get("drop_notes");

            if (successHandler != null) {
                successHandler.handleSuccess(this.result);
            }

        } else {
            onFailure(bookmarksMap);
        }
    }
}
