/*
 * Fetches library status for a session and turns the "libhouses" part of the reply into a list of
 * Library models. initAdapters adds a custom Library deserializer beside the superclass's
 * adapters. onSuccess re-serialises the generic reply map to a JSON tree and parses it with mGson
 * into ArrayList<Library>. The deserializer fills each model by plain reflection, then overwrites
 * four flags that the reply encodes as integers.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Library;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class LibraryStatusRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_library_status";

    public LibraryStatusRequest(String sessionID,
                                LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionID, FUNCTION_NAME, successHandler, errorHandler);
    }

    @Override
    protected Map<Class, Object> initAdapters() {
        Map<Class, Object> adapters = super.initAdapters();
        adapters.put(Library.class, new LibraryDeserializer());
        return adapters;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        // The unboxing cast needs "success" to be present as a Boolean in the reply map.
        success = (boolean) objectMap.get("success");
        if (success) {
            // Gson's toJsonTree turns a missing "libhouses" (null) into JsonNull, so the next
            // check treats absent and explicit null alike and leaves result null.
            JsonElement libhouses = mGson.toJsonTree(objectMap.get("libhouses"));
            if (libhouses == null || libhouses.isJsonNull()) {
                result = null;
            } else {
                Type type = new TypeToken<ArrayList<Library>>() {
                }.getType();
                result = mGson.fromJson(libhouses, type);
            }
        } else {
            onFailure(objectMap);
        }
    }

    private static class LibraryDeserializer implements JsonDeserializer<Library> {
        /**
         * A separate default Gson with no registered adapters, so parsing at this point uses
         * reflection and does not re-enter this deserializer.
         */
        private static final Gson gson = new Gson();

        @Override
        public Library deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Library library = gson.fromJson(json, Library.class);
            library.setIsSchool(getLocalBoolean(json.getAsJsonObject().get("is_school")));
            library.setIsUniversity(getLocalBoolean(json.getAsJsonObject().get("is_university")));
            library.setIsLibraryMan(getLocalBoolean(json.getAsJsonObject().get("is_biblioman")));
            library.setMoveToFund(getLocalBoolean(json.getAsJsonObject().get("move_to_fund")));
            return library;
        }

        /**
         * True only for a present, non-null element whose integer value is 1. A value of 1 gives
         * true, while 0, 2 or a missing key give false.
         */
        private boolean getLocalBoolean(JsonElement object) {
            return object != null && !object.isJsonNull() && object.getAsInt() == 1;
        }
    }
}
