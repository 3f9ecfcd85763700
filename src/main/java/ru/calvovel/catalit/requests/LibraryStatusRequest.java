/*
 * Queries "r_library_status", which takes only the session. When the reply succeeds, it builds one
 * CatalitLibrary from each map in the "libhouses" list and stores the list in result. Without a
 * "libhouses" key, result becomes null.
 */
package ru.calvovel.catalit.requests;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitLibrary;

public class LibraryStatusRequest extends CatalitRequest {
	
	public static final String FUNCTION_NAME = "r_library_status";

	public LibraryStatusRequest(String sessionId, LTCatalitClient.SuccessHandler<Object> successCallback,
			LTCatalitClient.ErrorHandler errorCallback) {
		super(sessionId, FUNCTION_NAME, successCallback, errorCallback);
	}
	
	@Override
	public void onSuccess(Object response, Response raw) {
		Map<String, Object> responseMap = (Map<String, Object>) response;
		success = (Boolean)responseMap.get("success");
		if (success) {			
			if (responseMap.containsKey("libhouses")) {
				List<Map<String, Object>> libHousesList = (List<Map<String, Object>>)responseMap.get("libhouses");
				List<CatalitLibrary> libraries = new ArrayList<CatalitLibrary>();
				// Entries keep server order, and an empty "libhouses" list yields an empty result
				// list rather than null.
				for (int i = 0; i < libHousesList.size(); i++) {
					CatalitLibrary lib = new CatalitLibrary(libHousesList.get(i));
					libraries.add(lib);
				}
				result = libraries;
			} else {
				result = null;
			}
		} else {
			onFailure(responseMap);
		}
	}
}
