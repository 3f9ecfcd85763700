package ru.calvovel.android.bookcard.presentation.ui.recycler.paper.characteristics

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Item with paper characteristics
 * @param columns columns at characteristics block
 * @param isViewAllMetaInfoVisible is viewing all meta info available
 */
data class PaperCharacteristicsItem(
    val columns: List<List<Item>>,
    val isViewAllMetaInfoVisible: Boolean
) : DelegateAdapterItem {
    /**
     * Value pair for characteristic block
     * @param label value label
     * @param value value
     */
    data class Item(
        val label: String,
        val value: String
    )

    /**
     * The id comes from the class alone, so every instance shares one id and a list can hold only
     * one characteristics block.
     */
    override fun id(): Long = this::class.java.hashCode().toLong()
    /**
     * Content is the data class itself, so any change to columns or the flag counts as changed
     * content.
     */
    override fun content(): Any = this
}
