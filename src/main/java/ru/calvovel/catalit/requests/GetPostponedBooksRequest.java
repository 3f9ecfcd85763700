/*
 * Requests the list served by "r_liked_arts", adding only the atype value to the paging and filter
 * parameters the base book request builds.
 */
package ru.calvovel.catalit.requests;

import ru.calvovel.catalit.LTCatalitClient;

public class GetPostponedBooksRequest extends GetBooksBaseRequest {
	
	public static final String FUNCTION_NAME = "r_liked_arts";

	public GetPostponedBooksRequest(String sessionId, int startIndex, int count, String contentFilter, int atype,
			LTCatalitClient.SuccessHandler<Object> successCallback,
			LTCatalitClient.ErrorHandler errorCallback) {
		super(sessionId, FUNCTION_NAME, startIndex, count, contentFilter, successCallback, errorCallback);
		params.put("atype", atype);
	}
	
}
