/*
 * Fetches the file groups of one art through r_art_files and decodes the group field into a list
 * of BookMediaGroup. Integer fields are decoded with an IntegerTypeAdapter registered for this
 * request.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import ru.calvovel.android.core.models.BookMediaGroup;
import ru.calvovel.android.network.custom.IntegerTypeAdapter;

public class GetFilesRequest extends CatalitRequest {

	public static final String FUNCTION_NAME = "r_art_files";

	public GetFilesRequest(String sessionId, String artId) {
		super(sessionId, FUNCTION_NAME);
		// params is replaced with a map holding only the art id.
		params = AppConfigurationHelper.mapOf("art", artId);
	}

	@Override
	public Map<Class, Object> initAdapters() {
		// The base adapter map is extended rather than replaced; the same adapter setup is put
		// under both int and Integer, so primitive and boxed fields are handled alike.
		Map<Class, Object> result = super.initAdapters();
		result.put(int.class, new IntegerTypeAdapter(-1));
		result.put(Integer.class, new IntegerTypeAdapter(-1));
		return result;
	}

	@Override
	public void parseResponse(@NonNull JsonObject json) throws Exception {
		final JsonElement elem = json.get("group");
		// A missing group and a JSON null both skip decoding, so the fallback below yields an
		// empty list.
		if(elem != null && !elem.isJsonNull()){
			final Type type = new TypeToken<ArrayList<BookMediaGroup>>(){}.getType();
			result = mGson.fromJson(elem, type);
		}

		if (result == null)
			result = new ArrayList<BookMediaGroup>();
	}

}
