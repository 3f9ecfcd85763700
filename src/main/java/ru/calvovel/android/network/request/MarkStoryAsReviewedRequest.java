/*
 * Reports one action on a story, either view or click, to w_stories_report. The action is wrapped
 * in a one-element actions list, and nothing is read back.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import app.common.di.helpers.AppConfigurationHelper;

import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.HashMap;

public class MarkStoryAsReviewedRequest extends CatalitRequest {

    public static final String MARK_STORY_SHOWED_ACTION = "view";
    public static final String MARK_STORY_CLICKED_ACTION = "click";

    /**
     * StringDef with SOURCE retention lets lint check that callers pass only the two action
     * constants; it leaves nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({MARK_STORY_SHOWED_ACTION, MARK_STORY_CLICKED_ACTION})

    public @interface MarkStoryAction {
    }

    public MarkStoryAsReviewedRequest(String sid, String storyId, @MarkStoryAction String action) {
        super(sid, "w_stories_report", null, null);

        HashMap params = AppConfigurationHelper.mapOf("story", storyId);
        params.put("actions", Collections.singletonList(action));
        this.params = params;
    }

    @Override
    public boolean mustContainResult() {
        // Returns false because parseResponse never sets result.
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
    }
}
