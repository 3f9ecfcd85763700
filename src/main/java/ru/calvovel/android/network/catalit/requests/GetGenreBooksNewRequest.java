/*
 * Builds the newest-books request for one genre by adding the genre id, an optional language and
 * an optional type filter to the base request's parameters. Reply handling comes from the
 * inherited code.
 */
package ru.calvovel.android.network.catalit.requests;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Currency;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetGenreBooksNewRequest extends GetBooksBaseRequest
{
	public static final String FUNCTION_NAME = "r_genre_arts_new";

	public GetGenreBooksNewRequest(String sessionID,
	                               @Nullable String lang,
	                               long genreid,
	                               int startIndex, int count,
	                               Currency currency, int types,
	                               LTCatalitClient.SuccessHandlerData<Object> hSuccess,
	                               LTCatalitClient.ErrorHandler hError)
	{
		super(sessionID, FUNCTION_NAME, startIndex, count, currency, hSuccess, hError);
		params.put("genre", genreid);
		// lang is sent only when it is neither null nor empty.
		if(!TextUtils.isEmpty(lang))
			params.put("lang",lang);
		// A value of -1 means no type filter, so "atype" is left out.
		if (types != -1)
			params.put("atype", types);
	}
}
