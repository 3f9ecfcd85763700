/*
 * Adds one art to a shelf by sending the shelf id as id and the art id inside a one-element arts
 * list. onSuccess checks only the success flag. The handler gets null when the flag is true, and
 * otherwise the reply map goes to onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class PutBooksOnShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_put_book_to_folder";

    public PutBooksOnShelfRequest(String sid, long shelfId, long artId, LTCatalitClient.SuccessHandlerData<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(sid, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> params = new HashMap<>();
        params.put("id", shelfId);
        // arts is sent as a list even for a single art, so the one id is wrapped.
        List<Long> arts = new ArrayList<>();
        arts.add(artId);
        params.put("arts", arts);
        this.params = params;
    }

    @Override
    public void onSuccess(final Object object, Response response) {
        Map<String, Object> data = (Map<String, Object>) object;

        success = (Boolean) data.get("success");
        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(null);
            }
        } else {
            // FAILED
            onFailure(data);
        }
    }
}
