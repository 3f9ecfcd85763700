/*
 * Fills in the missing names of book collections. The constructor collects the ids of collections
 * whose name is null or empty. If there are none, it marks the request successful, stores the
 * given list as result, calls the handler at once and sets no params. Otherwise it sends those ids
 * to "r_browse_collections", and onSuccess matches each returned entry to a list item by id and
 * copies its category_name into that item's name. The list passed in is changed in place and
 * returned as the result, so callers see the names appear on their own objects.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.annotations.SerializedName;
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

public class RequestMetaSlonogifts extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_collections";
    /**
     * The caller's list, held by reference; onSuccess writes names into its items and returns it
     * as the result.
     */
    private List<CatalitBookCollection> mListOnResult;

    public RequestMetaSlonogifts(String deviceUniqueSid, List<CatalitBookCollection> list, LTCatalitClient.SuccessHandler<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(deviceUniqueSid, FUNCTION_NAME, handler, errorHandler);
        mListOnResult = list;
        List<Long> ids = new ArrayList<>();
        for(CatalitBookCollection collection : list){
            // Example: collections (1, "Fiction"), (2, "") and (3, null) give ids [2, 3]; only
            // these are sent to the server.
            if(collection.getName() == null || collection.getName().length() == 0)
                ids.add(collection.getId());
        }

        // When every name is already filled, the handler runs inside the constructor, before the
        // caller has the request object, and no params are set.
        if(ids.isEmpty()){
            success = true;
            this.result = mListOnResult;
            if(handler != null){
                handler.handleSuccess(result);
            }
        }else{
            HashMap params = new HashMap<String, Object>();
            params.put("id", ids);
            this.params = params;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object, Object> resultMap = (Map<Object, Object>) result;
        success = (Boolean) resultMap.get("success");
        if (success && resultMap.containsKey("collections")) {
            try {
                JsonElement element = mGson.toJsonTree(resultMap.get("collections"));
                if (element != null) {
                    // Single-object reply: the one entry is matched by id, and break stops at the
                    // first matching list item, so a later item with the same id keeps its old
                    // name.
                    if (!element.isJsonArray()) {
                        CollectionMetaInfo collectionMetaInfo = mGson.fromJson(element, CollectionMetaInfo.class);
                        for(CatalitBookCollection collection : mListOnResult){
                            if(collection.getId() == collectionMetaInfo.getId()){
                                collection.setName(collectionMetaInfo.getName());
                                break;
                            }
                        }
                        this.result = mListOnResult;
                    } else {
                        Type type = new com.google.gson.reflect.TypeToken<ArrayList<CollectionMetaInfo>>() {
                        }.getType();

                        ArrayList<CollectionMetaInfo> collectionMetaInfos = mGson.fromJson(element, type);
                        // Each returned entry triggers a linear scan of the list; list items that
                        // no entry matches keep their current name.
                        for(CollectionMetaInfo collectionMetaInfo : collectionMetaInfos){
                            for(CatalitBookCollection collection : mListOnResult){
                                if(collection.getId() == collectionMetaInfo.getId()){
                                    collection.setName(collectionMetaInfo.getName());
                                    break;
                                }
                            }
                        }
                        this.result = mListOnResult;
                    }
                }
            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) successHandler.handleSuccess(this.result);
        } else {
            onFailure((Map) resultMap);
        }
    }

    /**
     * Gson binding for one collection entry in the reply; onSuccess reads only its id and name.
     */
    class CollectionMetaInfo {
        @com.google.gson.annotations.Expose
        @SerializedName("id")
        private long mId;
        @com.google.gson.annotations.Expose
        @SerializedName("date_create")
        private String mDateCreate;
        @com.google.gson.annotations.Expose
        @SerializedName("arts_n")
        private String mArtsN;
        /**
         * The reply's category_name is the value copied into the matching CatalitBookCollection as
         * its name.
         */
        @com.google.gson.annotations.Expose
        @SerializedName("category_name")
        private String mCollectionName;

        public String getName() {
            return mCollectionName;
        }

        public String getDate() {
            return mDateCreate;
        }

        public long getId() {
            return mId;
        }

        public String getArtsCount() {
            return mArtsN;
        }
    }

}
