/*
 * Fetches the user's folders and returns them as a list of BookShelf. Only the session is sent.
 * parseResponse handles an array, a single object, or a missing folders key, and ends with a
 * non-null list.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.calvovel.android.core.models.BookShelf;

public final class GetShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_user_folders";

    public static final String FOLDERS_KEY = "folders";

    public GetShelfRequest(final String sessionId) {
        super(sessionId, FUNCTION_NAME);
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {
        JsonElement items = responseObject.get(FOLDERS_KEY);
        if (items != null) {
            // One shelf may come back as a plain object; it is wrapped so the result is a list in
            // every case.
            if (items.isJsonArray()) {
                result = mGson.fromJson(items,new TypeToken<ArrayList<BookShelf>>() {
                }.getType());
            } else {
                ArrayList<BookShelf> shelves = new ArrayList<>();
                shelves.add(mGson.fromJson(items, BookShelf.class));
                result = shelves;
            }
        }
        // A missing folders key leaves result null, so an empty list is returned instead.
        if (result == null) {
            result = new ArrayList<>();
        }
    }

}
