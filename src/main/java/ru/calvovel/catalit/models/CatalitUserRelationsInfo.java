/*
 * Holds the two user lists from a Gson-parsed relations response: the accounts followed
 * ("following", returned by getFollow) and the followers ("followers").
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatalitUserRelationsInfo{
	@SerializedName("followers")
	private ArrayList<CatalitMiniPublicUser> mFollowers;
	@SerializedName("following")
	private ArrayList<CatalitMiniPublicUser> mFollowing;
	
	public ArrayList<CatalitMiniPublicUser> getFollow() {
		return mFollowing;
	}
	
	public ArrayList<CatalitMiniPublicUser> getFollowers() {
		return mFollowers;
	}
}
