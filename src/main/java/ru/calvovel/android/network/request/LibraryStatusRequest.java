/*
 * Fetches the user's library status and parses the libhouses array into a list of Library.
 * initAdapters adds LibraryDeserializer to the adapter map, keyed by Library. The deserializer
 * maps the plain fields with its own Gson and then sets four boolean flags from integer fields. A
 * missing or JSON-null libhouses gives an empty list.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import ru.calvovel.android.core.models.Library;

public class LibraryStatusRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_library_status";

    public LibraryStatusRequest(String sessionId) {
        super(sessionId, FUNCTION_NAME);
    }

    @Override
    public Map<Class, Object> initAdapters() {
        // Starts from the base map so its adapters stay registered, then adds the Library one.
        Map<Class, Object> adapters = super.initAdapters();
        adapters.put(Library.class, new LibraryDeserializer());
        return adapters;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {

        JsonElement libhouses = responseObject.get("libhouses");
        // Both an absent key and an explicit JSON null are treated as no libraries.
        if (libhouses != null && !libhouses.isJsonNull()) {
            Type type = new TypeToken<ArrayList<Library>>(){}.getType();
            result = mGson.fromJson(libhouses, type);
        }
        if (result == null) {
            result = new ArrayList<>();
        }
    }

    public static class LibraryDeserializer implements JsonDeserializer {
        /**
         * A plain Gson with no adapters registered; using it inside deserialize avoids calling
         * this deserializer again for the same Library.
         */
        public static final Gson gson = new Gson();

        private LibraryDeserializer() {}

        /**
         * Fields Gson maps by name are read first; the four flags are then set explicitly from
         * integer values, overriding whatever Gson put there.
         */
        public Library parseLibrary(JsonElement json) throws JsonParseException {
            Library library = gson.fromJson(json, Library.class);

            library.setIsSchool(readFlag(json.getAsJsonObject().get("is_school")));
            library.setIsUniversity(readFlag(json.getAsJsonObject().get("is_university")));
            library.setIsLibraryMan(readFlag(json.getAsJsonObject().get("is_biblioman")));
            library.setMoveToFund(readFlag(json.getAsJsonObject().get("move_to_fund")));

            return library;
        }

        public final boolean readFlag(JsonElement json) {
            // Only the integer 1 reads as true; 0, other numbers, a missing field or JSON null all
            // read as false.
            return (json != null && !json.isJsonNull()) ? (json.getAsInt() == 1) : false;
        }

        @Override
        public Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            return parseLibrary(json);
        }
    }
    
}
