/*
 * Fetches the user's stories and returns them as a list of Story parsed from the channels key.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.models.Story;

public class GetStoriesRequest extends CatalitRequest {

    public static final String GET_STORY_FUNCTION_NAME = "r_my_stories";


    public GetStoriesRequest(String sessionId) {
        // Passes null for the two extra base constructor arguments and sets no params.
        super(sessionId, GET_STORY_FUNCTION_NAME, null, null);
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {
        JsonElement items = responseObject.get("channels");
        if (items != null) {
            // An array becomes the list directly; a single object is wrapped in a one-element
            // list.
            if (items.isJsonArray()){
                result = mGson.fromJson(items,new TypeToken<List<Story>>(){}.getType());
            } else {
                ArrayList<Story> stories = new ArrayList<>();
                stories.add(mGson.fromJson(items, Story.class));
                result = stories;
            }
        }
        // A missing channels key leaves result null, so an empty list is returned instead.
        if (result == null) {
            result = new ArrayList<>();
        }
    }



}
