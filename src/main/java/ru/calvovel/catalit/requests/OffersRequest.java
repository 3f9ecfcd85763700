/*
 * Fetches the user's offers through the r_user_offers call and turns the user_offers value of the
 * response map into a list of CatalitOffer. onSuccess first checks the success flag and the key's
 * presence. It then re-serialises the value with the inherited Gson instance and parses it: an
 * array becomes a list, a single object becomes a one-element list, and JSON null becomes an empty
 * list. Gson parse errors are reported through onFailure with code 200007.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitOffer;

public class OffersRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_user_offers";

    public OffersRequest(String sid, LTCatalitClient.SuccessHandler<Object> onSuccess,
                  LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        // A false flag and an absent user_offers key both take the map-based failure path, so the
        // parser below is never handed a missing value.
        if (!success || !responseMap.containsKey("user_offers")) {
            onFailure(responseMap);
            return;
        }
        try {
            JsonElement userOffersObject = mGson.toJsonTree(responseMap.get("user_offers"));
            if (userOffersObject != null && userOffersObject.isJsonNull()) {
                result = new ArrayList<CatalitOffer>();
            } else if (userOffersObject != null) {
                if (userOffersObject.isJsonArray()) {
                    Type collectionType = new TypeToken<ArrayList<CatalitOffer>>() {
                    }.getType();
                    result = mGson.fromJson(userOffersObject, collectionType);
                } else {
                    // The server may send one offer as a bare object; it is wrapped so the handler
                    // receives a List in this case too.
                    List<CatalitOffer> mParsedList = new ArrayList<>();
                    mParsedList.add((CatalitOffer) mGson.fromJson(userOffersObject, CatalitOffer.class));
                    result = mParsedList;
                }
            }
        } catch (JsonParseException e) {
            onFailure(200007, e.getMessage());
            return;
        }
        if (successHandler != null) {
            successHandler.handleSuccess(result);
        }
    }
}
