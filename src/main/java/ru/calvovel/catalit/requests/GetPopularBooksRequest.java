/*
 * Requests popular books under "r_genre_arts_pop", adding genre 0 and the atype value to the
 * paging and filter parameters the base book request builds.
 */
package ru.calvovel.catalit.requests;

import ru.calvovel.catalit.LTCatalitClient;

public class GetPopularBooksRequest extends GetBooksBaseRequest {

	public static final String FUNCTION_NAME = "r_genre_arts_pop";

	public GetPopularBooksRequest(String sessionId, int startIndex, int count, String contentFilter, int atype,
			LTCatalitClient.SuccessHandler<Object> successCallback,
			LTCatalitClient.ErrorHandler errorCallback) {
		super(sessionId, FUNCTION_NAME, startIndex, count, contentFilter, successCallback, errorCallback);
		params.put("genre", 0);
		params.put("atype", atype);
	}
}
