package ru.calvovel.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The Class UserRelationsInfo.
 */
public class UserRelationsInfo {

	/** The m follow. */
	@SerializedName("following")
	private ArrayList<MiniPublicUser> mFollowing;
	
	/** The m followers. */
	@SerializedName("followers")
	private ArrayList<MiniPublicUser> mFollowers;

	/**
	 * Gets the follow.
	 *
	 * @return the follow
	 */
	public ArrayList<MiniPublicUser> getFollow() {
		// This can return null when the JSON has no "following" field. The list is returned as it
		// is, not copied.
		return mFollowing;
	}

	/**
	 * Gets the followers.
	 *
	 * @return the followers
	 */
	public ArrayList<MiniPublicUser> getFollowers() {
		// This can return null when "followers" is absent, and the list is not copied.
		return mFollowers;
	}

}
