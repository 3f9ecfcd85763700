/*
 * Requests collections of a given type, each with up to topArts books, optionally with
 * descriptions and an ordering priority. The "collections" value is deserialized into a list of
 * BookSelection, which is empty when the value is absent.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import ru.calvovel.android.core.models.BookSelection;

public class SelectionsRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_type_collections";
    @Priority public static final int PRIORITY_NONE = 0;
    @Priority public static final int PRIORITY_ORDER = 1;

    /**
     * The IntDef has SOURCE retention, so only lint checks callers against these two values; at
     * runtime any int is accepted.
     */
    @IntDef({PRIORITY_NONE, PRIORITY_ORDER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {}

    public SelectionsRequest(String sid, int type, int topArts, boolean withDescr, @Priority int priority) {
        super(sid, FUNCTION_NAME);
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("top_n_arts", topArts);
        // The boolean is sent as 1 or 0.
        hashMap.put("descr", withDescr ? 1 : 0);
        // PRIORITY_NONE omits the key, so a value is sent only for PRIORITY_ORDER or any other
        // nonzero int.
        if(priority != PRIORITY_NONE) {
            hashMap.put("priority", priority);
        }
        this.params = hashMap;
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {
        JsonElement elem = result.get("collections");
        if(elem != null){
            Type collectionType = new TypeToken<ArrayList<BookSelection>>() {}.getType();
            this.result = mGson.fromJson(elem, collectionType);
        }
        if(this.result == null){
            this.result = new ArrayList<BookSelection>();
        }
    }
}
