/*
 * Builds the popular-books request for one genre by adding the genre id, an optional type filter
 * and an optional language to the base request's session, paging and currency parameters.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.Nullable;

import java.util.Currency;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetGenreBooksPopRequest extends GetBooksBaseRequest
{
	public static final String FUNCTION_NAME = "r_genre_arts_pop";

	public GetGenreBooksPopRequest(String sessionID,
	                               @Nullable String lang,
	                               long genreid, int startIndex, int count,
	                               Currency currency, int types,
	                               LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                               LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNCTION_NAME, startIndex, count, currency, hSuccess, hError);
		params.put("genre", genreid);
		if (types != -1)
			params.put("atype", types);
		// "lang" is left out when it is null or equal to "rus". Any other value is sent, including
		// an empty string.
		if(!"rus".equals(lang)&&lang!=null)
		params.put("lang",lang);
	}
}
