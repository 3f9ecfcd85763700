/*
 * Outer list item that groups all additional materials of a book into one block.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class AdditionalMaterialsItem(
    val additionalMaterialModels: List<AdditionalMaterialModel>
) : DelegateAdapterItem{
    /**
     * As with AdditionalInfoItem, the id is taken from the class, so every instance shares it.
     */
    override fun id(): Long = this::class.java.hashCode().toLong()

    /**
     * The content is the instance itself; as a plain class it compares by reference, so an
     * equal-looking new instance is a different value.
     */
    override fun content(): Any = this
}
