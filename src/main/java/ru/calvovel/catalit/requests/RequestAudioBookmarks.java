/*
 * Fetches the user's audio bookmarks for one book through "r_my_audio_notes", optionally narrowed
 * to a group, and yields a list of CatalitAudioBookmark. The constructor keeps the book id so that
 * onSuccess can set it on every parsed bookmark. A successful reply without "my_notes", or one
 * whose list parses to null, yields an empty list rather than null. A JSON parse error goes to
 * onFailure with code 200007 and returns before the success handler, and a false success flag
 * passes the whole map to onFailure.
 */
package ru.calvovel.catalit.requests;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitAudioBookmark;

public class RequestAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_audio_notes";
    /**
     * Book id from the constructor, written into each parsed bookmark in onSuccess.
     */
    private final long mBookId;

    public RequestAudioBookmarks(final String deviceUniqueSid,
                                 final long bookId,
                                 String group,
                                 LTCatalitClient.SuccessHandler<Object> handler,
                                 LTCatalitClient.ErrorHandler errorHandler) {
        super(deviceUniqueSid, FUNCTION_NAME, handler, errorHandler);
        HashMap params = new HashMap<String, Object>();
        params.put("art", bookId);
        // The group key is sent only for a non-empty group, so a null or "" group leaves it out of
        // params.
        if(!TextUtils.isEmpty(group)){
            params.put("group", group);
        }
        this.mBookId = bookId;
        this.params = params;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object, Object> resultMap = (Map<Object, Object>) result;
        success = (Boolean) resultMap.get("success");

        if(success){
            if(!resultMap.containsKey("my_notes")) {
                this.result = new ArrayList< CatalitAudioBookmark >();
            }else{
                try {
                    // toJsonTree turns the untyped list from the reply back into a JSON tree so
                    // Gson can bind it to the typed bookmark list.
                    JsonElement element = mGson.toJsonTree(resultMap.get("my_notes"));

                    if(element != null) {
                        Type type = new com.google.gson.reflect.TypeToken<ArrayList< CatalitAudioBookmark >>() {
                        }.getType();
                        List<CatalitAudioBookmark> books = mGson.fromJson(element, type);
                        // fromJson can return null, for example for a JSON null; the fallback
                        // means the loop below and the handler get a list in this branch.
                        if(books == null) books = new ArrayList<>();
                        for (CatalitAudioBookmark note : books) {
                            note.setBookId(mBookId);
                        }
                        this.result = books;
                    }else{
                        this.result = new ArrayList< CatalitAudioBookmark >();
                    }
                } catch (JsonParseException e) {
                    onFailure(200007, e.getMessage());
                    return;
                }
            }

            if(successHandler != null) successHandler.handleSuccess(this.result);
        }else{
            onFailure((Map) resultMap);
        }
    }
}
