/*
 * Builds a paged r_library_fund request filtered by atype and by the current user's libraries. No
 * parseResponse is defined here, so parsing is inherited from GetBooksBaseRequest.
 */
package ru.calvovel.android.network.request;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.Library;
import ru.calvovel.android.core.models.User;

public class GetLibBooksRequest extends GetBooksBaseRequest {

	public GetLibBooksRequest(String sessionId, int atype, int startIndex, int requestedBooksCount, Currency currency) {
		super(sessionId, "r_library_fund", startIndex, requestedBooksCount, currency);
		// limit is added only for a positive count, as [startIndex, count]; a count of 0 or less
		// sends no limit.
		if(requestedBooksCount > 0) {
			final List<Object> paramLimit = new ArrayList<>(2);
			paramLimit.add(startIndex);
			paramLimit.add(requestedBooksCount);
			params.put("limit", paramLimit);
		}
		if(atype != -1){
			params.put("atype", atype);
		}

		List<Object> libIdsFilter = new ArrayList<>();
		// The user is read once, at construction, from the core account provider.
		final User user = CoreDependencyStorage.INSTANCE.getCoreDependency().getAccountProvider().getUser();
		if(user != null && user.getLibraries() != null){
			for (Library library : user.getLibraries()) {
				// Only libraries with no group or group "0" are included, and their hub ids form
				// the filter.
				if(library.getLibhouseGroup() == null || library.getLibhouseGroup().equals("0")) {
					libIdsFilter.add(library.getLibHubId());
				}
			}
		}
		// libraries is always sent, as an empty list when there is no user or no matching library.
		params.put("libraries", libIdsFilter);
	}
}
