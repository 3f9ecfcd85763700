/*
 * Exposes a user's id and whether the current user follows them.
 */
package ru.calvovel.android.core.models;

public interface PublicUser {
	String getUserId();
	boolean isFollowedByCurrentUser();
}
