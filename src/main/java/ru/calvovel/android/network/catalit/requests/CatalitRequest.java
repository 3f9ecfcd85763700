/*
 * Base class for Catalit calls. It holds the three serialized parts of a request (id, func, param)
 * and transient callback state, and it defines how a parsed response map becomes a success or an
 * error callback. Subclasses fill params in their constructors and implement onSuccess, which
 * reads the success flag and calls onFailure with either the server's error fields or a local
 * code. Each instance builds its own Gson from the initAdapters map plus a Book deserializer. A
 * static date format, created lazily, serves _dateToString for subclasses that send timestamps.
 */
package ru.calvovel.android.network.catalit.requests;

import android.os.Build;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.custom.IntegerTypeAdapter;

public abstract class CatalitRequest {
    public static final String SUCCESS_PARAM = "success";
    public static final String ERROR_CODE_PARAM = "error_code";
    public static final String ERROR_MSG_PARAM = "error_message";
    public static final String SERVER_TIME_KEY = "server_time";
    /**
     * On SDK 18 and later, _dateToString uses this pattern's output as it stands. Below 18, it
     * inserts the colon into the last four digits itself.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    /**
     * volatile makes the instance visible to other threads once _getDateFormat has assigned it.
     */
    private static volatile DateFormat sDateFormat;
    /**
     * Built per instance in the constructor; subclasses use it to convert parts of the response
     * map into model classes.
     */
    protected Gson mGson;

    /**
     * Holds the lts value given to the constructor; Gson writes it as "id" next to "func" and
     * "param".
     */
    @SerializedName("id") public String id;

    @SerializedName("func") public String function;
    @SerializedName("param") public Map<String, Object> params;

    /**
     * Gson skips the transient fields when it serializes a request. They hold callback state: the
     * error details filled by onFailure(map), the parsed success flag and the result a subclass
     * produces.
     */
    public transient int errorCode;
    public transient String errorMessage;
    public transient boolean success;
    public transient Object result;
    public transient LTCatalitClient.SuccessHandlerData<Object> successHandler;
    public transient LTCatalitClient.ErrorHandler errorHandler;
    /**
     * Set only through the full constructor; the other constructors leave it null.
     */
    public transient String login;

    /**
     * Both handlers stay null with this form, so onFailure does nothing for such a request.
     */
    public CatalitRequest(String lts, String function, Map<String, Object> params) {
        this(lts, function, params, null, null, null);
    }

    public CatalitRequest(String lts, String function,
                          LTCatalitClient.SuccessHandlerData<Object> successHandler,
                          LTCatalitClient.ErrorHandler errorHandler) {
        // Subclasses use this form and assign params afterwards in their own constructors.
        this(lts, function, null, null, successHandler, errorHandler);
    }

    public CatalitRequest(String lts, String function,
                          Map<String, Object> params,
                          LTCatalitClient.SuccessHandlerData<Object> successHandler,
                          LTCatalitClient.ErrorHandler errorHandler) {
        this(lts, function, params, null, successHandler, errorHandler);
    }

    public CatalitRequest(String lts, String function,
                          Map<String, Object> params,
                          @Nullable String login,
                          LTCatalitClient.SuccessHandlerData<Object> successHandler,
                          LTCatalitClient.ErrorHandler errorHandler) {
        id = lts;
        this.function = function;
        this.params = params;
        this.login = login;
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;

        // initAdapters is called from the constructor. An override therefore runs before the
        // subclass constructor body and cannot rely on subclass fields being set.
        final GsonBuilder builder = new GsonBuilder();
        Map<Class, Object> adapters = initAdapters();
        for (Map.Entry<Class, Object> entry : adapters.entrySet()) {
            builder.registerTypeAdapter(entry.getKey(), entry.getValue());
        }
        builder.registerTypeAdapter(Book.class, new BookDeserializer());
        mGson = builder.create();

    }

    /**
     * Lazily creates the shared date format.
     */
    private static DateFormat _getDateFormat() {
        final DateFormat dateFormat = sDateFormat;
        if (dateFormat != null) {
            return dateFormat;
        }

        // Double-checked locking: the unlocked read above serves the common case, and the second
        // read under the lock stops two threads from each creating an instance. The lock is
        // Book.class, not the format object.
        synchronized (Book.class) {
            DateFormat dateFormat2 = sDateFormat;
            if (dateFormat2 == null) {

                // SimpleDateFormat is not thread-safe; the shared instance is locked on itself
                // during format.
                dateFormat2 = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
                sDateFormat = dateFormat2;
            }
            return dateFormat2;
        }
    }

    /**
     * Formats epoch milliseconds with the shared format while holding that format's monitor,
     * because SimpleDateFormat keeps mutable state between calls.
     */
    protected static String _dateToString(long time) {
        Date date = new Date(time);

        synchronized (_getDateFormat()) {
            if (Build.VERSION.SDK_INT < 18) {
                String dateFormat = _getDateFormat().format(date);
                // Splits four trailing digits into two pairs. Example: "2013-06-11T17:28:30+0400"
                // becomes "2013-06-11T17:28:30+04:00". Output that does not end in four digits is
                // left unchanged.
                return dateFormat.replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
            } else {
                return _getDateFormat().format(date);
            }
        }
    }

    /**
     * Maps each target class to a Gson adapter. Both int and Integer get an IntegerTypeAdapter, so
     * primitive and boxed fields parse the same way. Subclasses can override this to add entries;
     * the constructor reads the map once.
     */
    protected Map<Class, Object> initAdapters() {
        Map<Class, Object> result = new HashMap<>();
        result.put(int.class, new IntegerTypeAdapter());
        result.put(Integer.class, new IntegerTypeAdapter());
        return result;
    }

    /**
     * Builds the same three keys Gson serializes, for callers that need the request as a plain
     * map; param may be null.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("func", function);
        map.put("param", params);
        return map;
    }

    /**
     * Passes a local code and message straight through. Unlike the map form, it leaves the
     * errorCode and errorMessage fields untouched.
     */
    public void onFailure(int errorCode, String errorMessage) {
        if (errorHandler != null) {
            errorHandler.handleError(errorCode, errorMessage);
        }
    }

    /**
     * Reads error_code, which the cast expects as a Double, and narrows it (101.0 becomes 101). It
     * also reads error_message, stores both and forwards them. Nothing is read or stored when
     * there is no error handler.
     */
    public void onFailure(Map<String, ?> map) {
        if (errorHandler != null) {
            errorCode = ((Double) map.get(ERROR_CODE_PARAM)).intValue();
            errorMessage = (String) map.get(ERROR_MSG_PARAM);
            errorHandler.handleError(errorCode, errorMessage);
        }
    }

    /**
     * Receives the parsed response body. Each implementation sets success, fills result where it
     * has data, and reports through the handlers.
     */
    public abstract void onSuccess(Object response, retrofit.client.Response httpResponse);

    /**
     * Reads a Book with a plain Gson that has no adapters registered, so deserialization does not
     * re-enter this class. It then sets the cover URL from the book's hub id.
     */
    private static class BookDeserializer implements JsonDeserializer<Book> {
        private static final Gson gson = new Gson();

        @Override
        public Book deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Book book = gson.fromJson(json, Book.class);
            book.setCoverUrl(LTBookDownloadManager.generateResourceUrl(book.getHubId(), 0));
            return book;
        }
    }
}
