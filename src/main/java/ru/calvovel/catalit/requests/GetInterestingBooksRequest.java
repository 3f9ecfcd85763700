/*
 * Requests "r_browse_arts_hot" on top of the base book request's paging and filter parameters. It
 * sends "atype" only when the account manager reports the current user as a library user; for
 * anyone else the key is left out entirely.
 */
package ru.calvovel.catalit.requests;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitUser;

public class GetInterestingBooksRequest extends GetBooksBaseRequest {
	
	public static final String FUNCTION_NAME = "r_browse_arts_hot";
	
	public GetInterestingBooksRequest(String sessionId, int startIndex, int count, String contentFilter, int atype,
									  LTCatalitClient.SuccessHandler<Object>  successCallback,
									  LTCatalitClient.ErrorHandler errorCallback) {
		super(sessionId, FUNCTION_NAME, startIndex, count, contentFilter, successCallback, errorCallback);
		CatalitUser user = LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser();
		if(LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().isLibraryUser(user))
			params.put("atype", atype);
	}

}
