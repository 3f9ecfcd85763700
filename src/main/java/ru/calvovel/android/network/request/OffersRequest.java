/*
 * Requests the user's offers for a given currency and turns the "user_offers" field of the reply
 * into a list of OfferResponse. The field may be an array or a single value. Ids in it are
 * rewritten before Gson maps them. After parsing, result is never null.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import ru.calvovel.android.network.response.OfferResponse;

public class OffersRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_user_offers";
    public static final String KEY_USER_OFFERS = "user_offers";

    public OffersRequest(String type, String currency) {
        super(type, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("currency", currency);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        JsonElement offers = response.get(KEY_USER_OFFERS);
        if(offers!=null && !offers.isJsonNull()) {
            if (offers.isJsonArray()) {
                Type listType = new TypeToken<ArrayList<OfferResponse>>() {}.getType();
                for (int i = 0; i < ((JsonArray) offers).size(); i++) {
                    // Every array element is cast to JsonObject, so an element that is a primitive
                    // or null fails here with a ClassCastException before anything is mapped.
                    fixOfferId((JsonObject) ((JsonArray) offers).get(i));
                }
                result = mGson.fromJson(offers, listType);
            } else {
                ArrayList<OfferResponse> arrayList = new ArrayList<>();
                // A single non-object value (a primitive) skips the id rewrite and goes straight
                // to Gson.
                if(offers instanceof JsonObject){
                    fixOfferId((JsonObject) offers);
                }
                arrayList.add(mGson.fromJson(offers,OfferResponse.class));
                result = arrayList;
            }
        }
        // Covers a reply with no "user_offers" field or with an explicit JSON null: callers then
        // get an empty list instead of null.
        if (result == null) {
            result = new ArrayList<OfferResponse>();
        }
    }

    // Replaces underscores with zeros in ids that start with "999_"
    public static void fixOfferId(JsonObject offer) {
        // Expects an "id" member that reads as a string. Every underscore is replaced, not just
        // the first, so "999_12_3" becomes "99901203", while "12_999" is left alone.
        if (offer.get("id").getAsString().startsWith("999_")) {
            offer.addProperty("id", offer.get("id").getAsString().replace("_", "0"));
        }
    }

}
