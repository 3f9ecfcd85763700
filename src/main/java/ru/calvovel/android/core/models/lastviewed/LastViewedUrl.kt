/*
 * Holds a fixed relative API path for the current user's last-viewed arts.
 */
package ru.calvovel.android.core.models.lastviewed

class LastViewedUrl {
    val baseArtListUrl: String
        get() = "/api/users/me/arts/last-viewed"

    companion object
}
