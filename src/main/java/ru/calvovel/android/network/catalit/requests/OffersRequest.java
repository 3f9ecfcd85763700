/*
 * Loads the user's offers in a given currency and normalises the reply to a list of Offer models.
 * onSuccess re-serialises "user_offers" to a JSON tree, rewrites ids that start with "999_" in
 * place, then parses with mGson. A null becomes an empty list and a single object becomes a
 * one-item list. Parse errors end in failure code 200007 before the handler runs.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Offer;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class OffersRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_user_offers";

    public OffersRequest(String sessionId, String currency,
                         LTCatalitClient.SuccessHandlerData<Object> successHandler,
                         LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        final Map<String, Object> params = new HashMap<>();
        params.put("currency", currency);
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        // Without a "user_offers" key the reply is treated as a failure even when success is true.
        if (success && objectMap.containsKey("user_offers")) {
            try {
                JsonElement offers = mGson.toJsonTree(objectMap.get("user_offers"));

                // A null value under the key arrives here as JsonNull and yields an empty list
                // rather than a null result.
                if (offers != null && offers.isJsonNull()) {
                    result = new ArrayList<Offer>();
                } else if (offers != null) {
                    if (offers.isJsonArray()) {
                        Type type = new TypeToken<ArrayList<Offer>>() {
                        }.getType();

                        // Ids starting with "999_" are made numeric before parsing
                        for (int i = 0; i < ((JsonArray) offers).size(); i++) {
                            // Each array element must be a JSON object. The id rewrite mutates it
                            // before fromJson reads the same tree.
                            JsonObject offerObject = (JsonObject) ((JsonArray) offers).get(i);
                            setNeccessaryValue(offerObject);
                        }

                        result = mGson.fromJson(offers, type);
                    } else {
                        List<Offer> offersList = new ArrayList<>();
                        // A primitive skips the id rewrite but is still parsed as one Offer.
                        if (offers instanceof JsonObject) {
                            setNeccessaryValue((JsonObject) offers);
                        }
                        Offer offer = mGson.fromJson(offers, Offer.class);
                        offersList.add(offer);
                        result = offersList;
                    }
                }
            } catch (JsonParseException e) {
                // The return keeps the success handler from running after a parse error.
                onFailure(200007, e.getMessage());
                return;
            }

            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(objectMap);
        }
    }

    /**
     * Requires an "id" field. Every underscore is replaced, not only the first: "999_12" becomes
     * "999012" and "999_1_2" becomes "9990102".
     */
    private void setNeccessaryValue(JsonObject offer) {
        if (offer.get("id").getAsString().startsWith("999_")) {
            offer.addProperty("id", offer.get("id").getAsString().replace("_", "0"));
        }
    }

}
