package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "w_drop_my_audio_notes" CATAPI method.
 */
public class DropAudioBookmarks extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_drop_my_audio_notes";

    /**
     * Creates request for given params.
     *
     * @param userSid         user session id.
     * @param bookId          id of the book.
     * @param bookmarks       array of bookmarks.
     * @param timestamp       time of bookmark deletion.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public DropAudioBookmarks(String userSid, long bookId, List<String> bookmarks, String timestamp,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        // The book id and timestamp arguments are not put into the params; only the note list is
        // sent.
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

        // The reply carries nothing needed, so "success" alone decides; the map goes to
        // onFailure only when it is false.
        if (success) {

            // The raw value under this method's key, if any, becomes the result with no conversion.
            this.result = bookmarksMap.get(FUNCTION_NAME);

            if (successHandler != null) {
                successHandler.handleSuccess(this.result);
            }

        } else {
            onFailure(bookmarksMap);
        }
    }
}
