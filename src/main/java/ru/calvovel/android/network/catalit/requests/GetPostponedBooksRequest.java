/*
 * Builds the request for the user's liked books by adding only an optional type filter to the base
 * request's paging and currency parameters.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.Currency;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetPostponedBooksRequest extends GetBooksBaseRequest
{
	public static final String FUNCTION_NAME = "r_liked_arts";

	public GetPostponedBooksRequest (String sessionID, int startIndex, int count,
		Currency currency, int types,
		LTCatalitClient.SuccessHandlerData<Object> hSuccess,
		LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNCTION_NAME, startIndex, count, currency, hSuccess, hError);
		// A value of -1 leaves "atype" out.
		if (types!=-1)
			params.put("atype", types);
	}
}
