/*
 * Links a main book id to another book id under a LinkedArtGroupDomain.
 */
package ru.calvovel.android.core.models.domain

class BookToLinkedBookDomain(
    val mainBookId: Long,
    val linkedBookId: Long,
    val linkedArtGroup: LinkedArtGroupDomain,
) {
}
