/*
 * Fetches push-list messages. The constructor sends the number of days back under "d" and, when
 * requested, the "old" flag. onSuccess parses "push_inbox" into a list of PushlistMessage and
 * hands that list to the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.PushlistMessage;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetNewsRequest extends CatalitRequest {

	private static final String DAY_AGO_PARAM = "d";
	private static final String ALL_NEWS_PARAM = "old";
	public static final String FUNCTION_NAME = "r_push_list";
	public GetNewsRequest(String sessionID,
	                      int daysAgo,
	                      boolean getAll,
	                      LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                      LTCatalitClient.ErrorHandler hError) {
		super(sessionID, FUNCTION_NAME, hSuccess, hError);
		Map<String, Object> params = new HashMap<>();
		// daysAgo is sent as given, with no range check.
		params.put(DAY_AGO_PARAM, daysAgo);

		// "old" is sent as 1 only when getAll is true; otherwise the key is absent.
		if(getAll)
			params.put(ALL_NEWS_PARAM, 1);

		this.params = params;
	}

	@Override
	public void onSuccess(Object data, Response response) {
		Map<String, Object> map = (Map<String, Object>)data;
		success = (Boolean)map.get("success");

		if(success) {
			try {
				JsonElement jobj = mGson.toJsonTree(map.get("push_inbox"));
				if(jobj != null) {
					Type type = new TypeToken<List<PushlistMessage>>(){}.getType();
					List<PushlistMessage> plistships = mGson.fromJson(jobj, type);
					// The result is the parsed list itself, not a BooksResponse wrapper.
					result = plistships;
				}
			}
			catch (JsonParseException e)
			{
				// A malformed "push_inbox" is reported with code 200007, and the method returns
				// before the success handler runs.
				onFailure(200007, e.getMessage());
				return;
			}
			if (successHandler != null)
				successHandler.handleSuccess(result);
		}
		else
			onFailure(map);
	}
}
