/*
 * Builds the "w_userpic_upload" call from a local file. The file name goes into both "avatar_name"
 * and "fileName", and a file Uri goes under "file". The reply is not parsed, and no result is
 * required.
 */
package ru.calvovel.android.network.request;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;

public class UploadUserPicRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_userpic_upload";

    public UploadUserPicRequest(String sid, File pic) {
        super(sid, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("avatar_name", pic.getName());
        // Only a file Uri is stored in the parameters, not the file contents.
        params.put("file", Uri.fromFile(pic));
        params.put("fileName", pic.getName());
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseBody) throws Exception {

    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
