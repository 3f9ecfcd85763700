/*
 * Builds a w_read_report call that reports the reader's position in a book, with its id, hash and
 * page plus demo and finished flags; nothing is parsed from the reply.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class PostReaderEvents extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_read_report";


    public PostReaderEvents(String id, long artId, long artHash, int page,
                            boolean isDemo, boolean isFinished, int eventTimeMs) {
        super(id, FUNCTION_NAME);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("art", artId);
        map.put("h", artHash);
        map.put("p", page);
        // The demo flag is always sent, as 1 or 0.
        map.put("t", isDemo ? 1 : 0);
        // Finished is sent only as f=1; an unfinished read leaves the key out rather than sending
        // 0.
        if (isFinished) {
            map.put("f", 1);
        }
        this.params = map;
    }

    @Override
    public void parseResponse(@NonNull JsonObject obj) throws Exception {

    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
