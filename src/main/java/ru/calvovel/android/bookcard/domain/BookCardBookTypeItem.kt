/*
 * Carries a book's type label, last podcast episode date and isTts flag as one list item.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BookCardBookTypeItem(
    val label: Label,
    val podcastLastEpisodePublicationDate: String?,
    val isTts: Boolean
) : DelegateAdapterItem {
    /**
     * Hashes every field, so any change gives a different id.
     */
    override fun id(): Long = hashCode().toLong()
    override fun content(): Any = this
}
