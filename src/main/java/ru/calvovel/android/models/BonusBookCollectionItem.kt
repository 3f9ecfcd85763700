/*
 * A bonus list entry for a book collection. It is built either directly or by copying id, name and
 * itemsLeft from a BookCollection, and it has no image.
 */
package ru.calvovel.android.models

import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.core.models.BonusListType

data class BonusBookCollectionItem(
    override val id: Long,
    val name: String?,
    override val itemsLeft: String
) : BonusListItem {
    constructor(bookCollection: BookCollection): this(
        id = bookCollection.id,
        name = bookCollection.name,
        itemsLeft = bookCollection.itemsLeft
    )

    override val type: BonusListType = BonusListType.COLLECTION
    override val imageUrl: String? get() = null
    /**
     * A fixed 0L, which is the same value BonusFourBookPresentItem falls back to when it has no
     * offer.
     */
    override val validTill: Long get() = 0L
}
