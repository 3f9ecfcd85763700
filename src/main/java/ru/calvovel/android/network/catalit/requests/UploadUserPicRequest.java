/*
 * Uploads a user picture from a local file and sets result to true when the server reports
 * success.
 */
package ru.calvovel.android.network.catalit.requests;

import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class UploadUserPicRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_userpic_upload";

    public UploadUserPicRequest(String sid, File file,
            LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler)
    {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        // The file's own name is sent twice, as "avatar_name" and as "fileName", and the file is
        // passed as a file Uri under "file".
        params.put("avatar_name", file.getName());
        params.put("file", Uri.fromFile(file));
        params.put("fileName", file.getName());

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            // No handler is invoked here; errors still go through onFailure(map).
            result = true;
        } else {
            onFailure(map);
        }
    }
}
