/*
 * Base for one server call. Each request carries an id, a function name and a parameter map,
 * written out under the keys id, func and param. The constructor builds a Gson instance from the
 * adapters that initAdapters returns. A subclass implements parseResponse to read the reply and
 * reports failure through the onFailure methods, which clear success and fill errorCode and
 * errorMessage. Nothing here sets success to true.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.network.custom.IntegerTypeAdapter;

public abstract class CatalitRequest {
    /**
     * Built once per instance in the constructor, using the adapters from initAdapters.
     */
    protected Gson mGson;

    public static final String SERVER_TIME_KEY = "server_time";
    public static final String ERROR_CODE_PARAM = "error_code";
    public static final String ERROR_MSG_PARAM = "error_message";

    //This parameters don't post to server
    public transient String login;
    public transient boolean success;

    @SerializedName("id")
    public String id;

    public transient int errorCode;
    public transient String errorMessage;

    @SerializedName("func")
    public String function;

    @SerializedName("param")
    public Map<String, Object> params;
    /**
     * Gson skips this field in both directions because it is transient.
     */
    public @Nullable transient Object result;

    public static final String SERVER_TIME_ZONE = "GMT+03:00";

    /**
     * Formats a server time in milliseconds as "yyyy-MM-dd'T'HH:mm:ssZZZZZ" (for example
     * "2024-05-01T10:00:00+03:00"), the form book responses keep as their time.
     */
    protected static String _dateToString(long date) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", java.util.Locale.US)
                .format(new java.util.Date(date));
    }

    public CatalitRequest(String id, String function) {
        this(id, function, null, null);
    }

    public CatalitRequest(String id, String function, Map<String, Object> params) {
        this(id, function, params, null);
    }

    public CatalitRequest(String id, String function, Map<String, Object> params, @Nullable String login) {
        this.id = id;
        this.function = function;
        this.params = params;
        this.login = login;

        GsonBuilder gsonBuilder = new GsonBuilder();
        // initAdapters can be overridden and runs here during construction, before any subclass
        // field initializers, so an override must not depend on subclass fields.
        Map<Class, Object> adapters = initAdapters();

        for (Map.Entry<Class, Object> entry : adapters.entrySet()) {
            gsonBuilder.registerTypeAdapter(entry.getKey(), entry.getValue());
        }

        mGson = gsonBuilder.create();
    }

    /**
     * Registers IntegerTypeAdapter for both the primitive int and the boxed Integer, so Gson uses
     * it for either form.
     */
    public Map<Class, Object> initAdapters() {
        Map<Class, Object> adapters = new HashMap<>();
        IntegerTypeAdapter integerTypeAdapter = new IntegerTypeAdapter();
        adapters.put(int.class, integerTypeAdapter);
        adapters.put(Integer.class, new IntegerTypeAdapter());
        return adapters;
    }

    public boolean mustContainResult() {
        return true;
    }

    /**
     * Use this method in parseResponse method of implemented Request to check error of
     * specified param T.
     */
    public void onFailureNoParam(String paramT) {
        onFailure(200010, "There is no '" + paramT + "' param");
    }

    public void onFailure(int errorCode, String errorMessage) {
        success = false;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public void onFailure(JsonObject object) {
        success = false;
        // A missing key falls back to the fixed code and message below. If error_code is present
        // but not numeric, getAsInt throws instead of falling back.
        this.errorCode = object.has(ERROR_CODE_PARAM) ?
                object.get(ERROR_CODE_PARAM).getAsInt() :
                101039;
        this.errorMessage = object.has(ERROR_MSG_PARAM) ?
                object.get(ERROR_MSG_PARAM).getAsString() :
                "Unknown Error. There is no special code";
    }

    public abstract void parseResponse(@NonNull JsonObject response) throws Exception;

    /**
     * Uses the same three keys as the serialized fields. A null params is stored as a null value,
     * and the transient fields are left out.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("func", function);
        map.put("param", params);

        return map;
    }
}
