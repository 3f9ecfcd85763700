/*
 * Pairs an item model with its selection flag; the id comes from the domain type's hash, and the
 * content is the whole item.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

data class DravaZoAdapterItem(
    val dravaZoAdapterItemModel: DravaZoAdapterItemModel,
    override val isSelected: Boolean
) : DravaZoItem {

    override fun id(): Long {
        return dravaZoAdapterItemModel.secondaryDravaZoDomain.type.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
