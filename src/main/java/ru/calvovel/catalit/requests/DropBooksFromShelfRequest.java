package ru.calvovel.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "w_drop_book_from_folder" CATAPI method.
 */
public final class DropBooksFromShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_drop_book_from_folder";

    /**
     * Creates request to drop books from shelf.
     *
     * @param userSid         user session id.
     * @param shelfId         id of the shelf where drop books from.
     * @param bookId          book id.
     * @param successCallback callback to invoke on success.
     * @param errorCallback   callback to invoke on fail.
     */
    public DropBooksFromShelfRequest(String userSid, long shelfId, long bookId,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        params.put("id", shelfId);
        // The server takes a list of book ids under "arts"; this constructor always sends exactly
        // one, for example book 42 becomes [42].
        List<Long> bookArray = new ArrayList<>();
        bookArray.add(bookId);
        params.put("arts", bookArray);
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
    public void onSuccess(Object response, Response res) {

        // Only the "success" flag is read; success is reported with a null result.
        Map result = (Map) response;

        // A missing "success" key makes this unboxing throw NullPointerException.
        success = (Boolean) result.get("success");
        if (success) {

            if (successHandler != null) {

                successHandler.handleSuccess(null);
            }
        } else {

            onFailure(result);
        }
    }
}
