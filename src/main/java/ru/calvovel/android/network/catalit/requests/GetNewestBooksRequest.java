/*
 * Builds the newest-books request across the catalog by sending genre 0. It adds an optional
 * language and an optional type filter to the base request's parameters.
 */
package ru.calvovel.android.network.catalit.requests;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Currency;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetNewestBooksRequest extends GetBooksBaseRequest
{
	public static final String FUNCTION_NAME = "r_genre_arts_new";

	public GetNewestBooksRequest(String sessionID,
	                             @Nullable String lang,
	                             int startIndex, int count,
	                             Currency currency, int types,
	                             LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                             LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNCTION_NAME, startIndex, count, currency, hSuccess, hError);
		// Genre 0 is sent in place of a specific genre id.
		params.put("genre", 0);
		// lang is added only when it is neither null nor empty.
		if(!TextUtils.isEmpty(lang))
		params.put("lang", lang);
		if (types != -1)
			params.put("atype", types);
	}
}
