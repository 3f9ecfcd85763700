/*
 * Asks the r_book_upload_state function for the state of one upload id. It turns the upload_files
 * array of the reply into a list of UploadInfo stored in the inherited result field.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.network.models.UploadInfo;

public class UploadInfoRequest extends CatalitRequest{

    public static final String FUNCTION_NAME = "r_book_upload_state";
    public static final String KEY_UPLOAD_FILES = "upload_files";

    public UploadInfoRequest(String token, long uploadId) {
        super(token, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("upload_id", uploadId);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject bodyJson) throws Exception {
        JsonElement data = bodyJson.get(KEY_UPLOAD_FILES);
        if (data != null) {
            // The anonymous TypeToken keeps the generic List<UploadInfo> type at runtime, so Gson
            // builds UploadInfo elements instead of untyped maps.
            Type type = new TypeToken<List<UploadInfo>>() {
            }.getType();
            result = mGson.fromJson(data, type);
        }
        // Falls back to an empty list when upload_files is absent or Gson returns null for a JSON
        // null, so result is never null when this method returns.
        if (result == null) {
            result = new ArrayList<>();
        }
    }
}
