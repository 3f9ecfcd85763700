/*
 * Fetches the notes of one book that changed since a given checkpoint. It returns the current
 * notes and the removed notes together in one BookmarksResponseCat2. The constructor sends the
 * book id as "art" and the checkpoint string as "checkpoint". onSuccess parses "dropped_notes" and
 * "my_notes" the same way into two separate lists. It then wraps both and passes them to the
 * success handler. A parse error in either list abandons the whole reply and reports code 200007.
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

import ru.calvovel.android.models.SelectionNote;
import ru.calvovel.android.network.catalit.BookmarksResponseCat2;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class RequestBookmarksIncremental extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_fb3_notes_incremental";

    public RequestBookmarksIncremental(String secretKey,
                                       long bookID,
                                       String checkpoint,
                                       LTCatalitClient.SuccessHandlerData<Object> handler,
                                       LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("art", bookID);
        parameters.put("checkpoint", checkpoint);
        params = parameters;
    }

    @Override
    public void onSuccess(Object response, Response httpResponse) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        if (success) {
            try {
                // Both lists start empty, so a missing key or a JSON null value leaves an empty
                // list in the combined result rather than null.
                List<SelectionNote> notesList = new ArrayList<>();
                List<SelectionNote> droppedList = new ArrayList<>();

                if (responseMap.containsKey("dropped_notes")) {
                    JsonElement jElement = mGson.toJsonTree(responseMap.get("dropped_notes"));
                    // Gson's toJsonTree turns a null map value into JsonNull. Skipping that case
                    // keeps the empty default, because deserializing JsonNull would give null.
                    if (jElement != null && !jElement.isJsonNull()) {
                        Type type = new TypeToken<ArrayList<SelectionNote>>() {
                        }.getType();
                        droppedList = mGson.fromJson(jElement, type);
                    }
                }

                if (responseMap.containsKey("my_notes")) {

                    // The same list type serves both keys, so current and dropped notes carry
                    // identical fields.
                    JsonElement jElement = mGson.toJsonTree(responseMap.get("my_notes"));
                    if (jElement != null && !jElement.isJsonNull()) {
                        Type type = new TypeToken<ArrayList<SelectionNote>>() {
                        }.getType();
                        notesList = mGson.fromJson(jElement, type);
                    }
                }

                // The pair is built only after both parses have succeeded, so a failure in the
                // second parse never yields a half-filled response.
                result = new BookmarksResponseCat2(notesList, droppedList);

            } catch (JsonParseException e) {
                // 200007: malformed response
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
