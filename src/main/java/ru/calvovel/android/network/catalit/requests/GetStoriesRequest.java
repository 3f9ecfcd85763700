/*
 * Loads the user's stories and passes them to the success handler as a list of Story objects. Each
 * story is built from one entry of the reply's channels list. A false success flag goes to
 * onFailure with the whole map.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Story;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetStoriesRequest extends CatalitRequest {

	final public static String GET_STORY_FUNCTION_NAME = "r_my_stories";
	
	public GetStoriesRequest(String sessionId,
			LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
		// No params map is set, so the request carries only the session and the function name
		// passed here.
		super(sessionId, GET_STORY_FUNCTION_NAME, null, null, successHandler, errorHandler);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object response, Response body) {
		Map<String, ?> map = (Map<String, ?>) response;
        success = (Boolean) (map.get("success"));
        // A missing channels key gives null, not an empty list.
        if (success) {
        	if (map.containsKey("channels")) {
        		List<Map<String, Object>> items = (List<Map<String, Object>>) map.get("channels");
        		List<Story> stories = new ArrayList<Story>();
        		
        		// Stories keep the server's order, and an empty channels list gives an empty list
        		// rather than null.
        		for (int i = 0; i < items.size(); i++) {
        			stories.add(new Story(items.get(i)));
        		}
        		result = stories;
        	}
        	else {
        		result = null;
        	}
        	if (successHandler != null) {
        		successHandler.handleSuccess(result);
        	}
        } else {
            onFailure(map);
        }
	}

}
