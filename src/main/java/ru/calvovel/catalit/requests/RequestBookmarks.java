/*
 * Fetches the user's bookmarks for one book through "r_my_fb3_notes" with a group, and yields a
 * list of CatalitBookmark. The constructor keeps the book id so that onSuccess can set it on every
 * parsed bookmark. A successful reply without "my_notes", or one whose list parses to null, yields
 * an empty list. A JSON parse error goes to onFailure with code 200007 and returns before the
 * success handler, and a false flag passes the whole map to onFailure.
 */
package ru.calvovel.catalit.requests;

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
import ru.calvovel.catalit.models.CatalitBookmark;

public class RequestBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_fb3_notes";
    /**
     * Book id from the constructor, written into each parsed bookmark.
     */
    private final long mBookId;

    public RequestBookmarks(final String deviceUniqueSid,
                            final long bookId,
                            String group,
                            LTCatalitClient.SuccessHandler<Object> handler,
                            LTCatalitClient.ErrorHandler errorHandler) {
        super(deviceUniqueSid, FUNCTION_NAME, handler, errorHandler);
        HashMap params = new HashMap<String, Object>();
        params.put("art", bookId);
        // Unlike RequestAudioBookmarks, group is put unconditionally, so even a null group is
        // present as a key in params.
        params.put("group", group);
        this.mBookId = bookId;
        this.params = params;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object, Object> resultMap = (Map<Object, Object>) result;
        success = (Boolean) resultMap.get("success");
        if(success) {
            if(!resultMap.containsKey("my_notes")) {
                this.result = new ArrayList< CatalitBookmark >();
            }else{
                try {
                    // The raw "my_notes" value is turned back into a JSON tree so Gson can bind it
                    // to the typed list.
                    JsonElement element = mGson.toJsonTree(resultMap.get("my_notes"));
                    if(element != null) {
                        Type type = new com.google.gson.reflect.TypeToken<ArrayList< CatalitBookmark >>() {
                        }.getType();
                        List<CatalitBookmark> books = mGson.fromJson(element, type);
                        // A null parse result becomes an empty list, so the loop and the handler
                        // get a list in this branch.
                        if (books == null) books = new ArrayList<>();
                        for (CatalitBookmark note : books) {
                            note.setBookId(mBookId);
                        }
                        this.result = books;
                    }else {
                        this.result = new ArrayList<CatalitBookmark>();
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
