/*
 * Per-section book counts for the user's books, with an all-zero EMPTY value and a flag for
 * whether any owned-type section has books.
 */
package ru.calvovel.android.user.mybooks.domain.entity

data class SectionBookCount(
    val inProgress: Int,
    val postponed: Int,
    val archive: Int,
    val lists: Int,
    val purchased: Int,
    val readed: Int,
    val inLibrary: Int,
    val downloaded: Int,
    val bySubscription: Int,
) {
    companion object {
        /**
         * A getter, so each access builds a new instance with all nine counts set to zero.
         */
        val EMPTY: SectionBookCount
            get() = SectionBookCount(0, 0, 0, 0, 0, 0, 0, 0, 0)
    }

    /**
     * Only purchased, inLibrary and bySubscription are checked; the other six counts never affect
     * this flag.
     */
    val hasAnyBookInSection: Boolean
        get() = purchased != 0 || inLibrary != 0 || bySubscription != 0
}
