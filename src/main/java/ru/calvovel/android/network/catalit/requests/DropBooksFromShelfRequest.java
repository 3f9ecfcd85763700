/*
 * Removes one book from a shelf; the request carries the shelf id and a one-element list of book
 * ids, and a successful reply is reported to the success handler with null.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Deletes book from favourites shelf
 *
 */
public final class DropBooksFromShelfRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_drop_book_from_folder";

    /**
     * Constructor
     *
     * @param requestId Request identifier in RequestExecutor
     * @param folderId  Shelf identifier
     * @param bookId    Book's identifier
     */
    public DropBooksFromShelfRequest(String requestId, long folderId, long bookId,
                                     LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                     LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("id", folderId);
        // The single book id is wrapped in a list under "arts"; for example, bookId 42 is sent as
        // [42].
        List<Long> artIds = new ArrayList<>();
        artIds.add(bookId);
        map.put("arts", artIds);
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            if (successHandler != null) {
                // null is passed because nothing in the reply is read beyond the success flag.
                successHandler.handleSuccess(null);
            }
        } else {
            onFailure(resultMap);
        }
    }
}
