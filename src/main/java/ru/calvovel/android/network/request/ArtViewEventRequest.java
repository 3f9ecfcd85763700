/*
 * Registers item views on the server with a parameter map built by the caller; the reply carries
 * nothing to read, so no result is ever set.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.Map;

public class ArtViewEventRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_art_view_register";

    /**
     * These keys and values are there for callers building the params map; this class reads none
     * of them.
     */
    public static final String ART_VIEW_ID_PARAM = "art";
    public static final String ART_VIEW_ACTIONS_PARAM = "actions";
    public static final String ART_VIEW_TYPE_CARD8 = "view_card8";
    public static final String ART_VIEW_TYPE_CARD2 = "view_card2";
    public static final String ART_VIEW_TYPE_CARD30 = "view_card30";
    public static final String ART_VIEW_TYPE_TRIAL = "read_trial";

    public ArtViewEventRequest(String sid, Map<String, Object> params) {
        super(sid, FUNCTION_NAME);
        // The map is stored as given, so the caller must supply every key the server expects.
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        //Nothing to parse, no result in json
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
