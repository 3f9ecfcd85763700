/*
 * Holds one author-screen tab: an id, a tab name resource and a count that is null unless given.
 */
package ru.calvovel.android.author.ui.author

data class AuthorTab(
    val id: Int,
    val tabNameRes: Int,
    val count: Int? = null,
)
