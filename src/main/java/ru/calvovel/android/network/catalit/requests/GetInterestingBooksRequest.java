/*
 * Builds the request for the catalog's hot books. It adds only an optional type filter and
 * language to the session, paging and currency parameters set by the base constructor.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.Nullable;

import java.util.Currency;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetInterestingBooksRequest extends GetBooksBaseRequest
{
	public static final String FUNCTION_NAME = "r_browse_arts_hot";

	public GetInterestingBooksRequest(String sessionID,
	                                  int startIndex,
	                                  int count,
	                                  Currency currency, int types, @Nullable String lang,
	                                  LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                                  LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNCTION_NAME, startIndex, count, currency, hSuccess, hError);

		if (types != -1)
			params.put("atype", types);
		// "lang" is sent only when it is non-null and not "rus".
		if(!"rus".equals(lang)&&lang!=null)
		params.put("lang",lang);
	}
}
