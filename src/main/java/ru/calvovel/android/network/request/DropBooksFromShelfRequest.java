/*
 * Removes one book from a user folder through w_drop_book_from_folder and expects no result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DropBooksFromShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_drop_book_from_folder";

    public DropBooksFromShelfRequest(String sid, long shelfId, long artId) {
        super(sid, FUNCTION_NAME);

        Map<String, Object> params = new HashMap<>();
        params.put("id", shelfId);
        // arts is sent as a list even though the constructor takes a single id, so it always holds
        // exactly one element, artId.
        ArrayList<Long> arts = new ArrayList<>();
        arts.add(artId);
        params.put("arts", arts);
        this.params = params;
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
    }
}
