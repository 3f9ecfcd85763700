/*
 * Builds the r_book_upload_state request for one upload id and, on reply, turns the generic
 * upload_files value into a typed List<UploadInfo> stored in result. A successful reply without
 * upload_files yields an empty list, and a failed reply goes to onFailure with the whole map.
 */
package ru.calvovel.android.network.catalit;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.requests.CatalitRequest;

class UploadInfoRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_book_upload_state";


    public UploadInfoRequest(String sid, long uploadId, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("upload_id", uploadId);

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response requestResponse) {
        Map<String, Object> resultMap = (Map<String, Object>) result;
        success = (boolean) resultMap.get("success");

        if (success) {
            if (resultMap.containsKey("upload_files")) {

                try {
                    // The reply holds plain Maps and Lists, so upload_files is turned back into a
                    // JSON tree and read again with a TypeToken to get UploadInfo objects; a parse
                    // error is reported as 200007 through onFailure.
                    JsonElement uploadsJson = mGson.toJsonTree(resultMap.get("upload_files"));
                    if (uploadsJson != null) {
                        Type listType = new TypeToken<List<UploadInfo>>(){}.getType();
                        List<UploadInfo> uploads = mGson.fromJson(uploadsJson, listType);
                        this.result = uploads;
                    }
                } catch (JsonParseException e) {
                    onFailure(200007, e.getMessage());
                }


            } else {
                this.result = new ArrayList<UploadInfo>();
            }
        } else {
            this.onFailure(resultMap);
        }
    }

}
