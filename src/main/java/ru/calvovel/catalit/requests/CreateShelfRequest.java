/*
 * Creates a user shelf through w_create_user_folder with a title and an optional parent shelf. On
 * success the new shelf id is read from the response's "id" string and passed on as an Integer
 * result.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public final class CreateShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_create_user_folder";
    private static final String ID_KEY = "id";

    public CreateShelfRequest(String id, String shelfName, long parentId,
                              LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("title", shelfName);
        // Any negative parentId, for example -1, leaves out the parent key; 0 and above are sent.
        if (parentId > -1) {
            params.put("parent", parentId);
        }
        this.params = params;
    }

    public void onSuccess(Object data, Response response) {
        Map<String, Object> responseMap = (Map<String, Object>) data;
        this.success = (boolean)(responseMap.get("success"));
        if (this.success) {
            if (responseMap.containsKey(ID_KEY)) {
                // The id must arrive as a String holding a decimal int; any other value throws
                // here, and the exception is not caught.
                this.result = Integer.parseInt((String) responseMap.get(ID_KEY));
                if (successHandler != null) {
                    successHandler.handleSuccess(this.result);
                }
            } else {
                // A success without an id is reported with local code 200010, while the success
                // field stays true.
                onFailure(200010, "There is no excepted param in response");
            }
        } else {
            onFailure(responseMap);
        }
    }
}
