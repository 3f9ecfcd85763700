/*
 * Base for Catalit API calls. A request carries an id, a server function name and a parameter map.
 * Gson serializes these under "id", "func" and "param", and toMap builds the same three keys.
 * Transient fields hold the login, the outcome, the result, the handlers and the last error; Gson
 * skips them. Each instance builds its own Gson from initAdapters, which subclasses may override.
 * Subclasses usually fill params after calling super, and they implement onSuccess to read the
 * parsed response map and then call the success handler or one of the onFailure overloads.
 */
package ru.calvovel.catalit.requests;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.android.network.custom.IntegerTypeAdapter;
import ru.calvovel.catalit.models.CatalitBook;

public abstract class CatalitRequest<T> {

    public static final String SUCCESS_PARAM = "success";

    public static final String ERROR_CODE_PARAM = "error_code";
    public static final String ERROR_MSG_PARAM = "error_message";

    @SerializedName("id")
    public String id;

    @SerializedName("func")
    public String function;

    @SerializedName("param")
    public Map<String,Object> params;

    /**
     * transient keeps these out of the Gson-serialized request body.
     */
    public transient String login;
    public transient boolean success;
    public transient T result;

    public transient LTCatalitClient.SuccessHandler<Object> successHandler;
    public transient LTCatalitClient.ErrorHandler errorHandler;

    public transient int errorCode;
    public transient String errorMessage;
    protected Gson mGson;
    /**
     * volatile lets _getDateFormat publish the lazily built format safely between threads.
     */
    private static volatile DateFormat sDateFormat;
    /**
     * On SDK 18 and above the ZZZZZ pattern already prints the offset with a colon; older versions
     * get the colon from the regex in _dateToString.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";


    public CatalitRequest(String id, String function, Map<String,Object> params) {
       this(id,function,params,null,null,null);
    }
    /**
     * The constructor all others delegate to; missing params, login or handlers are passed on as
     * null.
     */
    public CatalitRequest(String id, String function, Map<String,Object> params,String login, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        this.id = id;
        this.function = function;
        this.params = params;
        this.login = login;
        this.successHandler = success;
        this.errorHandler = error;

        GsonBuilder gsonBuilder = new GsonBuilder();
        Map<Class, TypeAdapter> adapters = initAdapters();
        // Each entry registers its adapter for exactly the class in its key.
        for (Map.Entry<Class, TypeAdapter> entry :
                adapters.entrySet()) {
            gsonBuilder.registerTypeAdapter((Type) entry.getKey(), entry.getValue());
        }
        mGson = gsonBuilder.create();
    }
    public CatalitRequest(String id, String function, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        this(id,function,null,null,success,error);
    }


    public CatalitRequest(String id, String function, Map<String,Object> params, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        this(id,function,params,null,success,error);
    }

    /**
     * Takes milliseconds since the epoch and formats them with the shared format.
     */
    protected static String _dateToString(long date) {
        Date d = new Date(date);
        // The shared format is not thread-safe, so it is locked on itself while it formats.
        synchronized (_getDateFormat()) {
            if (Build.VERSION.SDK_INT < 18) {
                // Inserts a colon between the last four digits, so an offset printed as +0300
                // becomes +03:00.
                return _getDateFormat().format(d).replaceAll("(\\d\\d)(\\d\\d)$","$1:$2");
            } else {
                return _getDateFormat().format(d);
            }
        }
    }

    /**
     * Double-checked lazy creation. The volatile field is read once into a local, and the lock on
     * CatalitBook.class makes only one thread create the format.
     */
    private static DateFormat _getDateFormat() {
        DateFormat df = sDateFormat;
        if (df != null) {
            return df;
        }
        synchronized (CatalitBook.class) {
            df = sDateFormat;
            if (df == null) {
                df = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
                sDateFormat = df;

            }
            return df;
        }
    }
    /**
     * int and Integer both get IntegerTypeAdapter; an override can add entries to this map or
     * replace it.
     */
    protected HashMap<Class, TypeAdapter> initAdapters() {
        HashMap<Class, TypeAdapter> adapters = new HashMap<Class, TypeAdapter>();
        adapters.put(int.class, new IntegerTypeAdapter());
        adapters.put(Integer.class, new IntegerTypeAdapter());
        return adapters;
    }

    /**
     * Uses the same keys as the SerializedName annotations on the fields.
     */
    public Map<String,Object> toMap() {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id",id);
        map.put("func",function);
        map.put("param",params);
        return map;
    }

    /**
     * With no error handler the failure is silently dropped.
     */
    public void onFailure(int error_code, String message) {
        if (this.errorHandler != null) {
            errorHandler.handleError(error_code,message);
        }
    }
    /**
     * error_code must be stored as a Double, the type Gson uses for JSON numbers in a map.
     * errorCode and errorMessage are recorded only when an error handler is set.
     */
    public void onFailure(Map<String,Object> responseMap) {
        if (this.errorHandler != null) {
            errorCode = ((Double)(responseMap.get(ERROR_CODE_PARAM))).intValue();
            errorMessage = ((String)(responseMap.get(ERROR_MSG_PARAM)));
            errorHandler.handleError(errorCode,errorMessage);
        }
    }

    /**
     * data is the parsed response body, normally a Map that subclasses cast and read.
     */
    public abstract void onSuccess(Object data, Response response);

}
