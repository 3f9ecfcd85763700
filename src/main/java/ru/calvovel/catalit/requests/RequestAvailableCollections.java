/*
 * Fetches "r_my_slonogift_collections" and converts each gift entry into a CatalitBookCollection
 * built from the gift's collection id and its count as a string. The "slonogifts" value may be an
 * array or a single object, and both become a list. A successful reply without that key yields an
 * empty list, and the handler still runs. A parse error goes to onFailure with code 200007, and a
 * false flag passes the whole map to onFailure.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitBookCollection;
import ru.calvovel.catalit.models.CatalitCouponInfo;

public class RequestAvailableCollections extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_slonogift_collections";

    public RequestAvailableCollections(String deviceUniqueSid, LTCatalitClient.SuccessHandler<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(deviceUniqueSid, FUNCTION_NAME, handler, errorHandler);
        // No parameters beyond the sid given to super are added; the map stays empty.
        HashMap params = new HashMap<String, Object>();
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object, Object> resultMap = (Map<Object, Object>) result;
        success = (Boolean) resultMap.get("success");

        if (success) {
            if(resultMap.containsKey("slonogifts")){
                try {
                    JsonElement element = mGson.toJsonTree(resultMap.get("slonogifts"));
                    if(element != null) {
                        if(element.isJsonArray()) {
                            // Entries are parsed as CatalitCouponInfo.Slonogifts2 and then mapped,
                            // so the result holds CatalitBookCollection objects, not gift objects.
                            Type type = new com.google.gson.reflect.TypeToken<ArrayList< CatalitCouponInfo.Slonogifts2 >>() {
                            }.getType();
                            ArrayList< CatalitCouponInfo.Slonogifts2 > slonogifts = mGson.fromJson(element, type);
                            List<CatalitBookCollection> collections = new ArrayList<>();
                            for(CatalitCouponInfo.Slonogifts2 gift : slonogifts){
                                // The count becomes the constructor's string argument: a gift with
                                // count 3 gives a collection built with its collection id and "3".
                                CatalitBookCollection collection = new CatalitBookCollection(gift.getCollectionId(), String.valueOf(gift.getCount()));
                                collections.add(collection);
                            }
                            this.result = collections;
                        }else{
                            List<CatalitBookCollection> collections = new ArrayList<>();
                            // Single-object reply: the one gift becomes a one-element collection
                            // list.
                            CatalitCouponInfo.Slonogifts2 gift =  mGson.fromJson(element, CatalitCouponInfo.Slonogifts2.class);
                            CatalitBookCollection collection = new CatalitBookCollection(gift.getCollectionId(), String.valueOf(gift.getCount()));
                            collections.add(collection);
                            this.result = collections;
                        }
                    }
                } catch (JsonParseException e) {
                    onFailure(200007, e.getMessage());
                    return;
                }
            }else{
                // A missing "slonogifts" key counts as success with no collections: the handler
                // receives an empty list.
                this.result = new ArrayList< CatalitBookCollection >();
            }

            if (successHandler != null) successHandler.handleSuccess(this.result);
        } else {
            onFailure((Map) resultMap);
        }
    }
}
