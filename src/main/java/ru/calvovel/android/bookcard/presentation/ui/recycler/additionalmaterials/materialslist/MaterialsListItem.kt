/*
 * Row model that holds two display strings and the AdditionalMaterial sent on click.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.materialslist

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.artfiles.AdditionalMaterial

class MaterialsListItem(
    val fileName: String,
    val fileTypeAndSize: String,
    val additionalMaterial: AdditionalMaterial
) : DelegateAdapterItem {
    /**
     * The sum is taken in Long, so the Int hashes never overflow; items with equal name and
     * type/size strings get equal ids.
     */
    override fun id(): Long = fileName.hashCode() + fileTypeAndSize.hashCode().toLong()

    override fun content(): Any = this
}
