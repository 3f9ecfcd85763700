/*
 * Requests the popular books of one series through "r_sequence_arts_pop", adding the sequence id
 * and atype to the paging and filter parameters the base book request builds.
 */
package ru.calvovel.catalit.requests;

import ru.calvovel.catalit.LTCatalitClient;

public class GetSequenceBooksPopRequest extends GetBooksBaseRequest {
	
	public static final String FUNCTION_NAME = "r_sequence_arts_pop";
	
	public GetSequenceBooksPopRequest(String sessionId, long sequence, int startIndex, int count, String contentFilter, int atype,
			LTCatalitClient.SuccessHandler<Object> successCallback,
			LTCatalitClient.ErrorHandler errorCallback) {
		super(sessionId, FUNCTION_NAME, startIndex, count, contentFilter, successCallback, errorCallback);
		params.put("sequence", sequence);
		params.put("atype", atype);
	}

}
