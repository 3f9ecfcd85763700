/*
 * Asks r_linked_to for the ids linked to a book on a given host, and maps the whole response
 * object into ConnectedBookRequestData. Gson fills its arts and tts fields by their SerializedName
 * keys.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class GetConnectedBooksIdsRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_linked_to";

    public GetConnectedBooksIdsRequest(String sessionId, long bookId, String host) {
        super(sessionId, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("art", bookId);
        params.put("host", host);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull final JsonObject json) throws Exception {
        // The entire json object is decoded, not a sub-element; keys other than arts and tts are
        // ignored by Gson.
        result = mGson.fromJson(json, ConnectedBookRequestData.class);
    }

    /**
     * Holds the linked art ids and the tts id; a getter returns null when the response lacked its
     * key.
     */
    public static final class ConnectedBookRequestData {
        @SerializedName("arts")
        private List<String> artIds;
        @SerializedName("tts")
        private String ttsId;

        public ConnectedBookRequestData() {
        }

        public List<String> getArtsIds() {
            return artIds;
        }

        public String getTtsId() {
            return ttsId;
        }

        /**
         * The setters are named after the JSON keys, while the fields match the getter names.
         */
        public void setArts(List<String> arts) {
            this.artIds = arts;
        }

        public void setTts(String tts) {
            this.ttsId = tts;
        }
    }
}
