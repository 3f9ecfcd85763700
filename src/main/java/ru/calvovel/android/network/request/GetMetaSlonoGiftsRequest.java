/*
 * Fetches collection metadata via "r_browse_collections" for the given ids and copies each
 * returned name onto the BookCollection with the same id. Both array and single-object replies are
 * handled. The result is the collections field itself, changed in place. With the ids-only
 * constructor that list is empty, so names are fetched but nothing is renamed and the result is an
 * empty list.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.core.models.BookCollection;

public class GetMetaSlonoGiftsRequest extends CatalitRequest {

    public final static String FUNCTION_NAME = "r_browse_collections";
    public final List<BookCollection> collections;

    /**
     * The list is stored as given, not copied, so the setName calls in parseResponse change the
     * caller's BookCollection objects.
     */
    public GetMetaSlonoGiftsRequest(String sid, List<BookCollection> collections, List<Long> ids) {
        super(sid, FUNCTION_NAME);
        this.collections = collections;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", ids);
        this.params = params;
    }

    /**
     * With no collections supplied, a later parse has nothing to match the returned names against.
     */
    public GetMetaSlonoGiftsRequest(String sid, List<Long> ids) {
        super(sid, FUNCTION_NAME);
        this.collections = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", ids);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        JsonElement jsonElement = response.get("collections");
        // When the reply has no "collections" key, parseResponse assigns no result at all.
        if (jsonElement != null) {
            if (jsonElement.isJsonArray()) {
                Type type = new TypeToken<ArrayList<CollectionMetaInfo>>() {
                }.getType();
                List<CollectionMetaInfo> collectionMetaInfos = mGson.fromJson(jsonElement, type);
                if (collectionMetaInfos != null) {
                    // For each returned entry, the inner loop stops at the first BookCollection
                    // with the same id. A second BookCollection with that id keeps its old name,
                    // and returned ids with no match are ignored.
                    for (CollectionMetaInfo collectionMetaInfo : collectionMetaInfos) {
                        for (BookCollection bookCollection : collections) {
                            if (bookCollection.getId() == collectionMetaInfo.getId()) {
                                bookCollection.setName(collectionMetaInfo.getName());
                                break;
                            }
                        }
                    }
                }
                result = collections;

            } else {
                // A single object is matched the same way as one array entry.
                CollectionMetaInfo collectionMetaInfo = mGson.fromJson(jsonElement, CollectionMetaInfo.class);
                if (collectionMetaInfo != null) {
                    for (BookCollection bookCollection : collections) {
                        if (bookCollection.getId() == collectionMetaInfo.getId()) {
                            bookCollection.setName(collectionMetaInfo.getName());
                            break;
                        }
                    }
                }
                result = collections;
            }
        }
    }


    /**
     * Gson model of one "collections" entry. parseResponse uses only the id and "category_name";
     * the creation date and the arts count stay as raw strings.
     */
    public static class CollectionMetaInfo {

        @SerializedName("id")
        @Expose
        private long mId;
        @SerializedName("category_name")
        @Expose
        private String mCollectionName;
        @SerializedName("date_create")
        @Expose
        private String mDateCreate;
        @SerializedName("arts_n")
        @Expose
        private String mArtsN;

        public long getId() {
            return mId;
        }

        public String getName() {
            return mCollectionName;
        }

        public String getDate() {
            return mDateCreate;
        }

        public String getArtsCount() {
            return mArtsN;
        }
    }
}
