/*
 * Adapts a BookCollection into a bonus entry of the collection type by copying its id, name and
 * remaining count. The image is null and the expiry is 0.
 */
package ru.calvovel.android.core.models

data class BonusBookCollectionItem(
    override val id: Long,
    val name: String?,
    override val itemsLeft: String
) : BonusListItem {
    override val type = BonusListType.COLLECTION
    override val imageUrl: String? = null
    override val validTill: Long = 0
    constructor(bookCollection: BookCollection): this(id = bookCollection.id,
        name = bookCollection.name,
        itemsLeft = bookCollection.itemsLeft)
}
