/*
 * Builds the popular-books request across the catalog by sending genre 0. It adds an optional type
 * filter and language to the base request's parameters.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.Nullable;

import java.util.Currency;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetPopularBooksRequest extends GetBooksBaseRequest
{
	public static final String FUNCTION_NAME = "r_genre_arts_pop";

	public GetPopularBooksRequest(String sessionID,
	                              int startIndex,
	                              int count,
	                              Currency currency, int types, @Nullable String lang,
	                              LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                              LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNCTION_NAME, startIndex, count, currency, hSuccess, hError);
		params.put("genre", 0);
		if (types != -1)
			params.put("atype", types);
		// Every non-null lang is sent, including "rus", unlike the genre-specific popular request.
		if(lang!=null)
			params.put("lang",lang);
	}
}
