/*
 * Builds the catalit call that withdraws a library request for one book, sending the book id under
 * "art". The response body is not parsed, and mustContainResult returning false declares that no
 * result field is expected.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Cancels a request for a book from the library
 */
public class CancelRequestBooksFromLibrary extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_cancel_biblio_request";

    public CancelRequestBooksFromLibrary(String requestId, Long artId) {
        super(requestId, FUNCTION_NAME);
        Map<String, Object> op_params = new HashMap<>();
        op_params.put("art", artId);

        params = op_params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
