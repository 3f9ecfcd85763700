/*
 * Asks the server for the in-app price of a book series in the user's current currency and
 * delivers it as a PurchaseItem marked as a sequence. The constructor builds the params. onSuccess
 * unwraps "sequence_price" with Gson, tags the item type and calls the success handler. A server
 * failure, a missing price block or a JSON parse error is routed to onFailure instead.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.PurchaseItem;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;

public class SeriesInfoRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_sequence_inapp";

    public SeriesInfoRequest(String sid, long seqId, int atype,
                             LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("sequence", seqId);
        // The currency code is read from the LTCurrencyManager singleton at construction time, so
        // a later currency change does not affect a request that is already built.
        params.put("currency", LTCurrencyManager.getInstance().getCurrency().getCurrencyCode());
        // An atype of -1 leaves the parameter out of the request entirely.
        if (atype != -1) {
            params.put("atype", atype);
        }
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            if (map.containsKey("sequence_price")) {
                try {
                    JsonElement jsonElement = mGson.toJsonTree(map.get("sequence_price"));
                    if (jsonElement != null) {
                        Type listType = new TypeToken<PurchaseItem>() {
                        }.getType();
                        result = mGson.fromJson(jsonElement, listType);
                        ((PurchaseItem) result).setItemType(PurchaseItem.ItemType.SEQUENCE);
                    }
                    if (successHandler != null) {
                        successHandler.handleSuccess(result);
                    }    
                } catch (JsonParseException e) {
                    // Only a JsonParseException is mapped to failure 200007; other exceptions are
                    // not caught here.
                    onFailure(200007, e.getMessage());
                }
            } else {
                // A success reply without "sequence_price" is still a failure, reported as 200007
                // with a fixed message.
                onFailure(200007, "price info not found");
            }
        } else {
            onFailure(map);
        }
    }
}
