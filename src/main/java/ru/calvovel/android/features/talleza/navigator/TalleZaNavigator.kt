/*
 * Opens a book card for a given art id and format.
 */
package ru.calvovel.android.features.talleza.navigator

interface TalleZaNavigator {
    fun openBookCard(artId: Long, isAudio: Boolean)
}
