/*
 * Puts books onto a shelf via w_put_book_to_folder, sending the shelf id as id and the art ids as
 * arts. The two constructors build the same params: one takes a list, the other wraps a single id
 * into a one-element list, so the server receives a list either way. The success handler gets null
 * on success.
 */
package ru.calvovel.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public final class PutBooksOnShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_put_book_to_folder";

    public PutBooksOnShelfRequest(String sid, long shelfId, List<Long> artId,
                                  LTCatalitClient.SuccessHandler<Object> onSuccess,
                                  LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", shelfId);
        // The caller's list object is stored, not copied.
        paramsMap.put("arts", artId);
        params = paramsMap;
    }

    public PutBooksOnShelfRequest(String sid, long shelfId, long artId,
                                  LTCatalitClient.SuccessHandler<Object> onSuccess,
                                  LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", shelfId);
        // For example, artId 7 gives arts = [7], the same shape the list constructor sends.
        List<Object> arts = new ArrayList<>();
        arts.add(artId);
        paramsMap.put("arts", arts);
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(null);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
