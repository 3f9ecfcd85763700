/*
 * Reports a view or a click on a story by story id and, on success, stores Boolean true as the
 * result.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class MarkStoryAsReviewedRequest extends CatalitRequest {
    private static final String GET_STORY_FUNCTION_NAME = "w_stories_report";
    public static final String MARK_STORY_SHOWED_ACTION = "view";
    public static final String MARK_STORY_CLICKED_ACTION = "click";

    /**
     * Source-retained string constraint, so lint flags any action other than "view" or "click"; at
     * run time any string is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({MARK_STORY_SHOWED_ACTION, MARK_STORY_CLICKED_ACTION})
    public @interface MarkStoryAction {}

    public MarkStoryAsReviewedRequest(String sessionId,
                                      String storyId,
                                      @MarkStoryAction String action,
                                      LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                      LTCatalitClient.ErrorHandler errorHandler) {
        // Uses the six-argument superclass constructor, passing null for its third and fourth
        // arguments.
        super(sessionId, GET_STORY_FUNCTION_NAME, null, null, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("story", storyId);
        // The single action goes out wrapped in a one-element list under "actions".
        params.put("actions", Collections.singletonList(action));
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        final Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        if (success) {
            // Result is the Boolean true, since this branch is reached only when success is true.
            result = success;
        } else {
            onFailure(objectMap);
        }
    }

}
