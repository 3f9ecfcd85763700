/*
 * Requests books from the current user's libraries. The constructor builds its own parameter map
 * with optional paging and an optional type filter. It adds a "libraries" list of hub ids taken
 * from the logged-in user's libraries.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.models.Library;
import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetLibBooksRequest extends GetBooksBaseRequest
{
	private static final String FUNC_NAME  =       "r_library_fund";

	public GetLibBooksRequest(String sessionID,
	                          int types,
	                          int startIndex,
	                          int count,
	                          Currency currency,
	                          LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                          LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNC_NAME, startIndex, count, currency, hSuccess, hError);
		Map<String, Object> params = new HashMap<>();
		// Paging is sent only for a positive count; with a count of 0, no "limit" key is added.
		if(count > 0){
			List<Object> limit = new ArrayList<>(2);
			limit.add(startIndex);
			limit.add(count);
			params.put("limit", limit);
		}
		if (types != -1) {
			params.put("atype", types);
		}

		List<Object> hubIds = new ArrayList<>();
		// When there is no user, or the user has no library list, "libraries" is sent as an empty
		// list.
		if (LTAccountManager.getInstance().getUser() != null && LTAccountManager.getInstance().getUser().getLibraries() != null){
			for (Library lib : LTAccountManager.getInstance().getUser().getLibraries()){
				// Only libraries whose libhouse group is null or "0" contribute their hub id.
				if (lib.getLibhouseGroup() == null || lib.getLibhouseGroup().equals("0"))
					hubIds.add(lib.getLibHubId());
			}
		}
		// The field now refers to this local map, so the request carries only the keys put into it
		// here.
		this.params = params;
		params.put("libraries", hubIds);
	}
}
