package ru.calvovel.catalit.models;

import com.google.b.a.c_2;

import java.util.ArrayList;

/**
 * Represents a group of recommendations.
 */
@SuppressWarnings("unused")
public class CatalitRecommendation {

	@c_2(a = "id")
	private long id;

	@c_2(a = "s_reason_name")
	private String reasonName;

	@c_2(a = "reason_id")
	private long reasonId;

	/**
	 * Books of this group; null when the response has no "art" key.
	 */
	@c_2(a = "art")
	private ArrayList<CatalitBook> mBooks;

	@c_2(a = "reason_i")
	private long reason_i;

	@c_2(a = "reason")
	private String reason;

	public ArrayList<CatalitBook> getBooks() {
		return mBooks;
	}

	public long getId() {
		return id;
	}
}
