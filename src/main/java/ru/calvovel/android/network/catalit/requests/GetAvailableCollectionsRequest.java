/*
 * Fetches the user's gift collections through "r_my_slonogift_collections", a call that takes no
 * parameters. Each entry of "slonogifts" is parsed as a CouponInfo.Slonogifts2. It is then
 * converted into a BookCollection that holds the collection id and its count as a string. The
 * resulting list goes to the success handler. A failed answer goes to onFailure(map), and a parse
 * error goes to code 200007.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.BookCollection;
import ru.calvovel.android.models.CouponInfo;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Get available collections for send coupon
 */
public class GetAvailableCollectionsRequest extends CatalitRequest {

    public GetAvailableCollectionsRequest(String url,
                                          LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                          LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, successHandler, errorHandler);

        // An empty map means the call sends no function-specific parameters, only whatever the
        // superclass adds.
        params = new HashMap<String, Object>();

    }

    public static final String FUNCTION_NAME = "r_my_slonogift_collections";

    @Override
    public void onSuccess(Object o, Response response) {
        Map<String, Object> map = (Map<String, Object>) o;
        success = (Boolean) map.get("success");

        if (success) {
            // A successful answer without "slonogifts", or with it null, yields an empty list rather
            // than null or a failure.
            if (map.get("slonogifts") != null) {
                try {
                    JsonElement json = mGson.toJsonTree(map.get("slonogifts"));

                    if (json != null) {
                        // The server may send either an array or a single object. Both branches
                        // produce a List of BookCollection, so the handler always gets the same
                        // type.
                        if (json.isJsonArray()) {
                            Type type = new TypeToken<ArrayList<CouponInfo.Slonogifts2>>() {
                            }.getType();
                            List<BookCollection> collections = new ArrayList<>();
                            List<CouponInfo.Slonogifts2> slonogifts2s = mGson.fromJson(json, type);
                            for (CouponInfo.Slonogifts2 slonogifts2 : slonogifts2s) {
                                // The count is stored as text. For example, a gift with count 3
                                // becomes a BookCollection whose second argument is "3".
                                BookCollection collection = new BookCollection(slonogifts2.getCollectionId(), String.valueOf(slonogifts2.getCount()));
                                collections.add(collection);
                            }
                            result = collections;
                        } else {
                            List<BookCollection> collections = new ArrayList<>();
                            // A lone object goes through the same conversion and is wrapped in a
                            // one-element list.
                            CouponInfo.Slonogifts2 slonogifts2 = mGson.fromJson(json, CouponInfo.Slonogifts2.class);
                            BookCollection collection = new BookCollection(slonogifts2.getCollectionId(), String.valueOf(slonogifts2.getCount()));
                            collections.add(collection);
                            result = collections;
                        }
                    }

                } catch (JsonParseException e) {
                    // A parse error is reported with code 200007. The return keeps the success
                    // handler from firing.
                    onFailure(200007, e.getMessage());
                    return;
                }
            } else {
                result = new ArrayList<BookCollection>();
            }
            // This is reached both after parsing and in the empty-list branch, so the handler runs
            // on every successful answer that parsed.
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }
    }
}
