/*
 * Puts one art into one user folder: the id key holds the folder id and arts holds a one-element
 * list with the art id.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PutBooksOnShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_put_book_to_folder";

    public PutBooksOnShelfRequest(final String sessionId, long bookshelfId, long artId) {
        super(sessionId, FUNCTION_NAME);

        HashMap<String, Object> p = new HashMap<>();
        p.put("id", bookshelfId);
        List<Long> artsList = new ArrayList<>();
        artsList.add(artId);
        p.put("arts", artsList);
        this.params = p;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {

    }


    /**
     * Returns false since parseResponse is empty and this call yields no result.
     */
    @Override
    public boolean mustContainResult() {
        return false;
    }
}
