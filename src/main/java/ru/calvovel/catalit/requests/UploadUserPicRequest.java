/*
 * Builds a w_userpic_upload call that carries a picture file and its name. On reply it sets result
 * to true when the success flag holds, or passes the response map to the inherited failure path.
 */
package ru.calvovel.catalit.requests;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class UploadUserPicRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_userpic_upload";

    public UploadUserPicRequest(String sid, File fileToUpload, LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);
        
        Map<String, Object> params = new HashMap<>();
        // File.getName gives only the last path component, so the directory is not sent under
        // avatar_name, while the File object itself goes under file.
        params.put("avatar_name", fileToUpload.getName());
        params.put("file", fileToUpload);
        
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response response) {
        Map<String, ?> resultMap = (Map<String, ?>) result;
        this.success = (Boolean) resultMap.get("success");
        if(success) {
            this.result = true;
        } else {
            onFailure((Map) resultMap);
        }
    }
}
