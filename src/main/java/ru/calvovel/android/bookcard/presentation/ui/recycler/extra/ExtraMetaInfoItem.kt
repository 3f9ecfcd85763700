/*
 * Describes one extra meta-info row with an optional title and either info text, which may carry
 * an action, or a list of persons.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.extra

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class ExtraMetaInfoItem(
    val title: String? = null,
    val infoText: String? = null,
    val persons: List<PersonItem>? = null,
    val infoTextAction: ActionType? = null,
) : DelegateAdapterItem {
    override fun id(): Long {
        // Items with no title all get id 0, and items whose titles are equal share an id.
        return title?.hashCode()?.toLong() ?: 0
    }

    /**
     * Returns the item itself, so content comparisons use the data class's equals over all four
     * fields.
     */
    override fun content(): Any = this
}
