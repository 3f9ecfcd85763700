/*
 * A user's id and whether the current user follows them.
 */
package ru.calvovel.android.models;

public interface PublicUser {
    boolean isFollowedByCurrentUser();

    String getUserId();
}
