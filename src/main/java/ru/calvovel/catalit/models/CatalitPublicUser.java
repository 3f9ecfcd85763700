/*
 * The minimal contract for a public user: an id and whether the current user follows them.
 */
package ru.calvovel.catalit.models;

public interface CatalitPublicUser {

    String getUserId();

    boolean isFollowedByCurrentUser();

}
