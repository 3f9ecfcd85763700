package ru.calvovel.catalit.models;

import com.google.b.a.c_2;

import java.util.ArrayList;

public class CatalitUserRelationsInfo{
	/**
	 * JSON keys "followers" and "following" map to these lists; either is null when the key is
	 * absent.
	 */
	@c_2(a = "followers")
	private ArrayList<CatalitMiniPublicUser> mFollowers;
	@c_2(a = "following")
	private ArrayList<CatalitMiniPublicUser> mFollowing;
	
	/**
	 * Returns the users this user follows.
	 */
	public ArrayList<CatalitMiniPublicUser> getFollow() {
		return mFollowing;
	}
	
	public ArrayList<CatalitMiniPublicUser> getFollowers() {
		return mFollowers;
	}
}
