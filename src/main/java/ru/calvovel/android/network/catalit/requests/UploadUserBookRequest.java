/*
 * Uploads a book file given by a Uri and keeps the server's "upload_ids" value as the result.
 */
package ru.calvovel.android.network.catalit.requests;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class UploadUserBookRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_book_upload";

    public UploadUserBookRequest(String sid, Uri fileUri, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        // The fixed name "book_file" is used both as the upload field value and as the file name,
        // while the Uri itself goes under "file".
        params.put("upload_file", "book_file");
        params.put("file", fileUri);
        params.put("fileName", "book_file");

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            // If the reply has no "upload_ids", result keeps its previous value; no handler is
            // called here.
            if (map.containsKey("upload_ids")) {
                result = map.get("upload_ids");
            }
        } else {
            onFailure(map);
        }
    }
}
