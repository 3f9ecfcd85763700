/*
 * Wraps a CollectionItem with a SelectionColorType; the id comes from the item alone, while
 * content pairs both, so a color change keeps the id.
 */
package ru.calvovel.android.collections.ui.selections.model

import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

abstract class BaseSelectionTypeItem(
    open val selectionItem: CollectionItem,
    open val selectionColorType: SelectionColorType,
) : DelegateAdapterItem {
    override fun id() = selectionItem.id

    override fun content() = selectionItem to selectionColorType
}
