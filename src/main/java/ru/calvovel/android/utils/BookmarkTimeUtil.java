/*
 * Formats bookmark times as ISO-8601 with a zone offset and parses either that form or a plain
 * offset-less date-time, using two shared static formatters.
 */
package ru.calvovel.android.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class BookmarkTimeUtil {
	public static DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
	public static DateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

	public static String formatTime(Date time){
		return isoFormat.format(time);
	}

	/**
	 * The ISO form is tried first, then the plain one. Null, empty or unparseable text returns the
	 * current time rather than null, and only the second failure is logged.
	 */
	public static Date parseTime(String time) {
		Date resultTime = new Date();
		if(TextUtils.isEmpty(time)) return resultTime;
		try {
			resultTime = isoFormat.parse(time);
		} catch (ParseException e) {
			try {
				resultTime = simpleFormat.parse(time);
			} catch (ParseException e1) {
				Timber.e(e1, "error when parse bookmarkTime");
			}
		}
		return resultTime;
	}

}
