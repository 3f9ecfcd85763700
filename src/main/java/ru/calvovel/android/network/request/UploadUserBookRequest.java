/*
 * Upload request for a book file. It sends the Uri under "file" with a fixed "book_file" label,
 * and its result is the list of upload ids from the response. That list is never left null, so
 * LTCatalitReadClient can hand it straight to the success handler.
 */
package ru.calvovel.android.network.request;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadUserBookRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_book_upload";
    public static final String KEY_UPLOAD_IDS = "upload_ids";

    public UploadUserBookRequest(String reqId, Uri bookUri) {
        super(reqId, FUNCTION_NAME);

        HashMap<String, Object> params = new HashMap<>();
        // The same "book_file" label is used for both upload_file and fileName.
        params.put("upload_file", "book_file");
        params.put("file", bookUri);
        params.put("fileName", "book_file");
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {

        if (result.get(KEY_UPLOAD_IDS) != null) {
            // The anonymous TypeToken subclass keeps the List<String> element type, which
            // List.class alone would lose to erasure.
            Type collectionType = new TypeToken<List<String>>() {
            }.getType();
            this.result = mGson.fromJson(result.get(KEY_UPLOAD_IDS), collectionType);
        }

        // Example: {"upload_ids": null} gives a JsonNull that Gson turns into null, and a missing
        // key skips parsing. Both cases end with an empty list here.
        if (this.result == null) {
            this.result = new ArrayList<String>();
        }
    }
}
