/*
 * Fetches the sequences linked to a person id, sending topNArts as "top_n_arts", and parses
 * "sequences" into a list of Sequence models. A parse error gives code 200007 and a null parse
 * gives 200008, so the handler sees only a non-null list.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Sequence;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PersonSequencesRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_person_sequences";

    public PersonSequencesRequest(String sessionId, String personId, int topNArts,
                                  LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                  LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        final Map<String, Object> params = new HashMap<>();
        params.put("id", personId);
        params.put("top_n_arts", topNArts);
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        if (success) {
            try {
                // A missing or null "sequences" becomes JsonNull, which Gson parses to null and
                // which therefore ends in code 200008. An empty array gives an empty list and
                // succeeds.
                JsonElement seqs = mGson.toJsonTree(objectMap.get("sequences"));

                if (seqs != null) {
                    Type type = new TypeToken<ArrayList<Sequence>>() {
                    }.getType();
                    result = mGson.fromJson(seqs, type);
                }
            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                // The return stops the null check below from reporting a second failure.
                return;
            }

            if (result == null) {
                onFailure(200008, "Empty response");
            } else {
                if (successHandler != null) {
                    successHandler.handleSuccess(result);
                }
            }
        } else {
            onFailure(objectMap);
        }
    }
}
