/*
 * Minimal read-only view of a genre: its id, name and tag flag.
 */
package ru.calvovel.android.core.models.genre

interface GenreMainInfo {
    val genreId: Long
    val name: String
    val isTag: Boolean
}
