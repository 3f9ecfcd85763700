/*
 * Gson reads the id, the reason fields and the art array, which becomes a list of CatalitBook.
 * Only the id and the books have getters.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Represents a group of recommendations.
 */
@SuppressWarnings("unused")
public class CatalitRecommendation {

	@SerializedName("id")
	private long id;

	@SerializedName("s_reason_name")
	private String reasonName;

	@SerializedName("reason_id")
	private long reasonId;

	@SerializedName("art")
	private ArrayList<CatalitBook> mBooks;

	@SerializedName("reason_i")
	private long reason_i;

	@SerializedName("reason")
	private String reason;

	/**
	 * Returns the list itself, so a caller's changes alter this object; it is null when the JSON
	 * has no art key.
	 */
	public ArrayList<CatalitBook> getBooks() {
		return mBooks;
	}

	public long getId() {
		return id;
	}
}
