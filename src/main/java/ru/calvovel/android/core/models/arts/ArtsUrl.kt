/*
 * Supplies the relative path of the art list API; the getter returns the same constant string on
 * every read.
 */
package ru.calvovel.android.core.models.arts

class ArtsUrl {
    val baseArtListUrl: String
        get() = "/api/arts"

    companion object
}
