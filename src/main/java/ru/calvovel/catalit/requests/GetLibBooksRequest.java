/*
 * Asks "r_library_fund" for books held by the user's libraries. It builds its own parameter map
 * with an optional paging window, the atype value and a list of library hub ids.
 */
package ru.calvovel.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitLibrary;

public class GetLibBooksRequest extends GetBooksBaseRequest {
	
	private static final String FUNC_NAME = "r_library_fund";

	public GetLibBooksRequest(String sessionId, int startIndex, int count, String contentFilter, int atype,
			LTCatalitClient.SuccessHandler<Object> successCallback,
			LTCatalitClient.ErrorHandler errorCallback) {
		super(sessionId, FUNC_NAME, startIndex, count, contentFilter, successCallback, errorCallback);
		// This map is assigned to params at the end, dropping everything the base constructor put
		// there, so the content filter is not sent.
		Map<String, Object> newParams = new HashMap<>();
		// startIndex 20 and count 10 give limit [20, 10]; a count of zero or less leaves limit
		// out.
		if (count > 0) {
			List<Integer> limit = new ArrayList<>(2);
			limit.add(Integer.valueOf(startIndex));
			limit.add(Integer.valueOf(count));
			newParams.put("limit", limit);
		}
		List<Object> libraries = new ArrayList<>();
		if(LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser() != null &&
				LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser().getLibraries() != null) {
			for (CatalitLibrary lib : LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser().getLibraries()) {
				// Only libraries with no libhouse group or group "0" add their hub id; with no
				// user or no libraries the list stays empty and is still sent.
				if (lib.getLibhouseGroup() == null || lib.getLibhouseGroup().equals("0")) {
					libraries.add(lib.getLibHubId());
				}
			}
		}
		newParams.put("atype", atype);
		newParams.put("libraries", libraries);
		this.params = newParams;
	}
}
