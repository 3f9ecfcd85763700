/*
 * Builds the catalit request that fetches a user's audio bookmarks for one book and turns its
 * answer into a typed list. The constructor sends the book id as art and an optional group, and
 * keeps the id for later. onSuccess reads the my_notes field, binds it to CatalitAudioBookmark
 * objects, stamps each one with that id, and hands the list to the success handler.
 */
package ru.calvovel.android.models;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.requests.CatalitRequest;

public class RequestAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_audio_notes";

    private final long mBookId;

    @SuppressWarnings("SuspiciousMethodCalls")
    public RequestAudioBookmarks(final String session, final long art, final String group,
                                 LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                 LTCatalitClient.ErrorHandler errorHandler) {
        super(session, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("art", art);
        // A null or empty group is not sent at all.
        if (!TextUtils.isEmpty(group))
            mParams.put("group", group);
        // Kept so parsed bookmarks, which are bound from my_notes, can be tagged with the book
        // they belong to.
        mBookId = art;
        params = mParams;
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    public void onSuccess(Object model, Response httpResponse) {
        final Map<String, Object> responseMap = (Map<String, Object>) model;
        success = (boolean) (responseMap.get("success"));
        if (success) {
            // A missing my_notes key yields an empty list rather than null, so the handler still
            // gets a list.
            if (!responseMap.containsKey("my_notes")) {
                result = new ArrayList<>();
            } else {
                try {
                    // Turns the untyped value back into a JSON tree so Gson can bind it to the
                    // typed bookmark class.
                    final JsonElement notesElement = (JsonElement) mGson.toJsonTree(responseMap.get("my_notes"));
                    if (notesElement != null) {
                        // The anonymous TypeToken subclass captures the generic type
                        // ArrayList<CatalitAudioBookmark>, which a plain class literal cannot
                        // express.
                        Type type = new TypeToken<ArrayList<CatalitAudioBookmark>>() {
                        }.getType();
                        List<CatalitAudioBookmark> bookmarkList = mGson.fromJson(notesElement, type);
                        if (bookmarkList != null) {
                            for (CatalitAudioBookmark catalitAudioBookmark : bookmarkList) {
                                catalitAudioBookmark.setBookId(mBookId);
                            }
                        }

                        result = bookmarkList == null ? new ArrayList<CatalitAudioBookmark>() : bookmarkList;
                    } else {
                        result = new ArrayList<>();
                    }

                } catch (JsonParseException exc) {
                    // Returning here keeps the success handler from running after a parse failure
                    // has been reported with code 200007 and the parser's message.
                    onFailure(200007, exc.getMessage());
                    return;
                }
            }
            if (successHandler != null) successHandler.handleSuccess(result);
        } else {
            onFailure(responseMap);
        }
    }
}
