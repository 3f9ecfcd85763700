/*
 * Sends a shelf-creation call with a title and an optional parent, then parses the server's reply
 * into the new shelf's numeric id. The constructor fills the inherited params, and onSuccess reads
 * the success flag. Only a reply that both succeeds and carries an id reaches the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Creates new favourites shelf
 *
 */
public final class CreateShelfRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_create_user_folder";

    private static final String ID_KEY = "id";

    /**
     * Constructor
     *
     * @param requestId Request identifier in RequestExecutor
     * @param title     Shelf name
     * @param parentId  Shelf parent identifier (optional)
     */
    public CreateShelfRequest(String requestId, String title, long parentId,
                              LTCatalitClient.SuccessHandlerData<Object> successHandler,
                              LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        // A negative parentId such as -1 leaves out the parent key, so the shelf is created with
        // no parent; 0 and above are sent.
        if (parentId > -1) {
            map.put("parent", parentId);
        }
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            if (resultMap.containsKey(ID_KEY)) {
                // The id arrives as a string and is parsed to an Integer; a non-numeric string
                // makes parseInt throw NumberFormatException.
                result = Integer.parseInt((String) resultMap.get(ID_KEY));
                if (successHandler != null) {
                    successHandler.handleSuccess(result);
                }
            } else {
                // A successful reply without an id is turned into a failure with a local error
                // code.
                onFailure(200010, "There is no excepted param in response");
            }
        } else {
            onFailure(resultMap);
        }
    }
}
